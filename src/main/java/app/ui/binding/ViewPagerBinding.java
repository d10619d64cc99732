/*
 * Holds a FrameLayout screen with a ViewPager2, an inner ConstraintLayout and a Lottie animation;
 * the header title text passed to the constructor is not stored. getRoot returns the frame, and
 * each kept view is reached through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewPagerBinding implements ui.BindingViewHolder {

    // Root type
    public final FrameLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ConstraintLayout contentLayout;
    public final LottieAnimationView animationView;
    public final ViewPager2 viewPager;

    public ViewPagerBinding(FrameLayout root, ViewPager2 viewPager, ConstraintLayout contentLayout, LottieAnimationView animationView, TextView textHeaderTitle) {
        this.root = root;
        this.animationView = animationView;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
    }
}
