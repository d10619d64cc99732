/*
 * Keeps a CoordinatorLayout root with an inner coordinator layout, a Lottie animation and a title;
 * getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class CoordinatorLottieBinding implements ui.BindingViewHolder {

    // Root type
    public final CoordinatorLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView title;

    /**
     * Two pairs of arguments share a role: title2, not title, becomes the title field, and
     * animationView, not fireworks, becomes the animation field; title and fireworks are not
     * stored.
     */
    public CoordinatorLottieBinding(CoordinatorLayout root, TextView title, LottieAnimationView fireworks, LottieAnimationView animationView, CoordinatorLayout coordinatorLayout, TextView title2) {
        this.root = root;
        this.animationView = animationView;
        this.coordinatorLayout = coordinatorLayout;
        this.title = title2;
    }
}
