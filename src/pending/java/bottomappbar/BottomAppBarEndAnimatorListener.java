/*
 * Same start and end handling as the clear listener, except that the reference cleared at the end
 * is j0 rather than k0; both count starts in the bar's shared o0 field.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarEndAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarEndAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.y(bottomAppBar);
        bottomAppBar.j0 = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.o0++;
    }
}
