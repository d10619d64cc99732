/*
 * Adapts an ActionCallback to Animation.AnimationListener: each onAnimationEnd event invokes the
 * stored callback, while start and repeat events do nothing, so the callback runs once per
 * finished animation.
 */
package app.ext;

import android.view.animation.Animation;

import kotlin.Unit;

import functions.ActionCallback;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final ActionCallback<Unit> onEnd;

    public AnimationEndListener(ActionCallback<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Nop
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Nop
    }
}
