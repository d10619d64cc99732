/*
 * Animator listener tied to one BottomAppBar: every start adds one to the bar's o0 count, and each
 * end calls y on the bar and then sets its k0 field to null.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomAppBarClearAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarClearAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.y(bottomAppBar);
        Objects.requireNonNull(bottomAppBar);
        bottomAppBar.k0 = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.o0++;
    }
}
