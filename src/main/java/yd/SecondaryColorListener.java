package yd;

import android.animation.ValueAnimator;

import app.ui.binding.ButtonBarBinding;

/**
 * The purchase overlay's text colour step: sets both buttons' text to the animated colour (from
 * white to the swatch's readable text colour).
 */
public final class SecondaryColorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ButtonBarBinding binding;

    public SecondaryColorListener(ButtonBarBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int color = (Integer) animator.getAnimatedValue();
        binding.primaryButton.setTextColor(color);
        binding.secondaryButton.setTextColor(color);
    }
}
