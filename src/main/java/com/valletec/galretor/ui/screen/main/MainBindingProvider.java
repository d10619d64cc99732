/*
 * Inflates the main screen layout and wraps its FrameLayout root, ViewPager2, ConstraintLayout,
 * Lottie view and TextView in a ViewPagerBinding. It throws with the resource name of the first
 * required view whose result comes back null.
 */
package com.valletec.galretor.ui.screen.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ViewPagerBinding;

import mh.a_2;

import app.util2.i_2;

public final class MainBindingProvider extends i_2 implements a_2 {
    public final AppCompatActivity $this_viewInjector;

    public MainBindingProvider(AppCompatActivity componentActivity) {
        super(0);
        this.$this_viewInjector = componentActivity;
    }

    @Override
    public Object e() {
        LayoutInflater layoutInflater = this.$this_viewInjector.getLayoutInflater();
        // Inflated detached, with no parent and attachToRoot false; MainActivity attaches the root
        // through setContentView.
        View inflate = layoutInflater.inflate(2131558430, null, false);
        // i tracks the ID being checked, so on failure it holds the first missing one. The four
        // checks run in a fixed order and stop at the first null.
        int i = 2131362219;
        ViewPager2 viewPager2 = (ViewPager2) l6.a_2.g(inflate, 2131362219);
        if (viewPager2 != null) {
            i = 2131362221;
            ConstraintLayout constraintLayout = (ConstraintLayout) l6.a_2.g(inflate, 2131362221);
            if (constraintLayout != null) {
                i = 2131362222;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) l6.a_2.g(inflate, 2131362222);
                if (lottieAnimationView != null) {
                    i = 2131362223;
                    TextView textView = (TextView) l6.a_2.g(inflate, 2131362223);
                    if (textView != null) {
                        // The root is cast to FrameLayout, so the layout's top-level view has to
                        // be a FrameLayout or this cast throws.
                        return new ViewPagerBinding((FrameLayout) inflate, viewPager2, constraintLayout, lottieAnimationView, textView);
                    }
                }
            }
        }
        // Only reached after a null result; the numeric ID in i becomes a resource name for the
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
