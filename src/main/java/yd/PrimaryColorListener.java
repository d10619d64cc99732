package yd;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.core.view.ViewCompat;

import app.ui.binding.ButtonBarBinding;

/**
 * The purchase overlay's bar colour step: tints both buttons with the animated colour (they start
 * from the theme's colorPrimary).
 */
public final class PrimaryColorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ButtonBarBinding binding;

    public PrimaryColorListener(ButtonBarBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ColorStateList tint = ColorStateList.valueOf((Integer) animator.getAnimatedValue());
        ViewCompat.setBackgroundTintList(binding.primaryButton, tint);
        ViewCompat.setBackgroundTintList(binding.secondaryButton, tint);
    }
}
