/*
 * Routes an Animator's start and end events to two optional callbacks, each invoked with the
 * Animator. A null callback makes that event do nothing, and cancel and repeat keep the empty
 * AnimatorListenerAdapter behaviour.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import functions.Callback;

import kotlin.Unit;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final Callback endCallback;
    public final Callback startCallback;

    public AnimatorCallbacks(Callback endCallback, Callback startCallback) {
        this.endCallback = endCallback;
        this.startCallback = startCallback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Callback callback = this.endCallback;
        if (callback != null) {
            // The callback's result is cast to Unit and otherwise ignored.
            Unit unit = (Unit) callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Callback callback = this.startCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(animator);
        }
    }
}
