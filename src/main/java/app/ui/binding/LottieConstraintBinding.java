/*
 * Wraps a ConstraintLayout with a Lottie animation and a message text; only the root and
 * animationView are stored, the textMessage argument is not, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieConstraintBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;

    public LottieConstraintBinding(ConstraintLayout root, LottieAnimationView animationView, TextView textMessage) {
        this.root = root;
        this.animationView = animationView;
    }
}
