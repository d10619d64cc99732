/*
 * Holds the icon row's views in final fields set only through the constructor: a Lottie animation
 * view and five ImageViews numbered by their place in the argument list.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The main page's row of Pokémon type icons (LoadingIconsItem, layout item_loading_icons).
 */
public final class LoadingIconsBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    /**
     * Returns the ConstraintLayout root for ui.BindingViewHolder.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;

    /**
     * Assigns the arguments in order, so icon1 is the third argument and icon5 the seventh; no
     * null checks are made.
     */
    public LoadingIconsBinding(ConstraintLayout root, LottieAnimationView animationView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5) {
        this.root = root;
        this.animationView = animationView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
    }
}
