/*
 * Animator listener that moves the sun-arc marker: each Float frame value becomes the current
 * point passed to setProgressRange, alongside a start and end fixed at construction.
 */
package app.pokemon.views;

import android.animation.ValueAnimator;

import app.ui.binding.SunriseBinding;
import ads.internal.q7_2;

public final class SunArcUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SunriseBinding $this_with;
    /**
     * $x0 and $x1 never change for the listener's life; SunriseSunsetItem passes sunrise and
     * sunset minutes of day.
     */
    public final float $x0;
    public final float $x1;

    public SunArcUpdateListener(SunriseBinding sunriseBinding, float f, float f2) {
        this.$this_with = sunriseBinding;
        this.$x0 = f;
        this.$x1 = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SunriseBinding sunriseBinding = this.$this_with;
        float f = this.$x0;
        float f2 = this.$x1;
        q7_2.h(sunriseBinding, "$this_with");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f3 = null;
        if (animatedValue instanceof Float) {
            f3 = (Float) animatedValue;
        }
        if (f3 != null) {
            sunriseBinding.sunriseView.setProgressRange(f, f2, f3.floatValue());
        }
    }
}
