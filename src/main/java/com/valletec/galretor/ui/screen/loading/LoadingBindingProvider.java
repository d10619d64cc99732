/*
 * Inflates the loading screen layout and wraps its views in a CoordinatorLottieBinding. It throws
 * NullPointerException naming the resource of the first required view whose result comes back
 * null.
 */
package com.valletec.galretor.ui.screen.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.CoordinatorLottieBinding;

import mh.a_2;

import app.util2.i_2;

public final class LoadingBindingProvider extends i_2 implements a_2 {
    /**
     * The activity whose LayoutInflater inflates the layout.
     */
    public final AppCompatActivity $this_viewInjector;

    public LoadingBindingProvider(AppCompatActivity componentActivity) {
        super(0);
        this.$this_viewInjector = componentActivity;
    }

    @Override
    public Object e() {
        LayoutInflater layoutInflater = this.$this_viewInjector.getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the root comes back detached;
        // LoadingActivity attaches it through setContentView.
        View inflate = layoutInflater.inflate(2131558429, null, false);
        // i is set to each ID just before its check, so when a check fails i still holds that
        // view's ID. The checks run in a fixed order and the first null ends the chain.
        int i = 2131361905;
        TextView textView = (TextView) l6.a_2.g(inflate, 2131361905);
        if (textView != null) {
            i = 2131361975;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) l6.a_2.g(inflate, 2131361975);
            if (lottieAnimationView != null) {
                i = 2131362041;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) l6.a_2.g(inflate, 2131362041);
                if (lottieAnimationView2 != null) {
                    // The root itself is the CoordinatorLayout and is passed to the binding twice,
                    // once as root and once as coordinatorLayout.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                    i = 2131362369;
                    TextView textView2 = (TextView) l6.a_2.g(inflate, 2131362369);
                    if (textView2 != null) {
                        return new CoordinatorLottieBinding(coordinatorLayout, textView, lottieAnimationView, lottieAnimationView2, coordinatorLayout, textView2);
                    }
                }
            }
        }
        // Reached only after a null result; getResourceName turns the numeric ID left in i into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
