/*
 * On each animation frame, copies the animator's current value into the height of the row's root
 * layout.
 */
package app.ui.weather2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.ui.binding.ConditionRowBinding;

/**
 * Grows the row to the animated height while BackgroundImageTarget's animation runs.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConditionRowBinding binding;

    public AnimationUpdateListener(ConditionRowBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
        // The cast needs an animator of int values, such as one made by ofInt; float values throw
        // ClassCastException.
        params.height = (Integer) animation.getAnimatedValue();
        binding.rootLayout.setLayoutParams(params);
    }
}
