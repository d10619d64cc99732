/*
 * Wraps one ValueAnimator update listener in a mutable public field, replaceable after
 * construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimatorListenerHolder
{

    public ValueAnimator.AnimatorUpdateListener listener;

    public AnimatorListenerHolder(ValueAnimator.AnimatorUpdateListener listener)
    {
        this.listener = listener;
    }
}
