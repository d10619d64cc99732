/*
 * Wraps a ConstraintLayout root that holds a Lottie animation; the text view argument is not
 * stored, so the binding exposes only the root, for getRoot, and animationView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ConstraintLottieBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;

    public ConstraintLottieBinding(ConstraintLayout root, LottieAnimationView animationView, TextView text) {
        this.root = root;
        this.animationView = animationView;
    }
}
