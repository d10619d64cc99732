/*
 * Observes a lifecycle and forwards its start, resume, pause, stop and destroy events to up to
 * five optional callbacks, each given the LifecycleOwner whose event fired. A null callback leaves
 * that event with no effect. onCreate is not overridden, so it keeps the interface's empty
 * default. Callers must pass the callbacks in constructor order (destroy, detach, pause, start,
 * resume), which is not the order the events occur.
 */
package app.listeners;

import functions.Callback;

import kotlin.Unit;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbacks implements DefaultLifecycleObserver {
    public final Callback destroyCallback;
    public final Callback detachCallback;
    public final Callback pauseCallback;
    public final Callback startCallback;
    public final Callback resumeCallback;

    public LifecycleCallbacks(Callback destroyCallback, Callback detachCallback, Callback pauseCallback, Callback startCallback, Callback resumeCallback) {
        this.destroyCallback = destroyCallback;
        this.detachCallback = detachCallback;
        this.pauseCallback = pauseCallback;
        this.startCallback = startCallback;
        this.resumeCallback = resumeCallback;
    }

    @Override
    public void onStart(LifecycleOwner host) {
        Callback callback = this.startCallback;
        if (callback != null) {
            // Each callback's result is cast to Unit and discarded.
            Unit unit = (Unit) callback.invoke(host);
        }
    }

    @Override
    public void onPause(LifecycleOwner host) {
        Callback callback = this.pauseCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(host);
        }
    }

    @Override
    public void onResume(LifecycleOwner host) {
        Callback callback = this.resumeCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(host);
        }
    }

    @Override
    public void onStop(LifecycleOwner host) {
        // The stop event runs detachCallback; there is no separate stop callback.
        Callback callback = this.detachCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(host);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner host) {
        Callback callback = this.destroyCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(host);
        }
    }
}
