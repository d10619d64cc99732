/*
 * Animator listener that copies each Float frame value of a ValueAnimator into the sunrise view's
 * icon rotation.
 */
package app.pokemon.views;

import android.animation.ValueAnimator;

import app.ui.binding.SunriseBinding;
import ads.internal.q7_2;

public final class IconRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SunriseBinding $this_with;

    public IconRotationListener(SunriseBinding sunriseBinding) {
        this.$this_with = sunriseBinding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SunriseBinding sunriseBinding = this.$this_with;
        q7_2.h(sunriseBinding, "$this_with");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = null;
        // Frames whose value is not a Float are skipped rather than cast, so a non-float animator
        // leaves the rotation unchanged.
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        }
        if (f != null) {
            sunriseBinding.sunriseView.setIconRotation(f.floatValue());
        }
    }
}
