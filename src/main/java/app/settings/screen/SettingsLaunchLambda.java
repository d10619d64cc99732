/*
 * Wraps the easter egg launch as a zero-argument callback. invoke starts EasterEggCoroutine in the
 * activity's lifecycle scope via launchSafely and returns VoidValue.INSTANCE at once, without
 * waiting for the coroutine to finish.
 */
package app.settings.screen;

import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import app.ext.CoroutineScopeExtKt;

import app.util2.LambdaBase;

import functions.ActionCallback;

import core.VoidValue;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Launches {@link EasterEggCoroutine} in the activity's lifecycle scope.
 */
public final class SettingsLaunchLambda extends LambdaBase implements ActionCallback {
    public final SettingsActivity activity;

    public SettingsLaunchLambda(SettingsActivity activity) {
        // Arity 0 passed to LambdaBase matches the no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SettingsLaunchLambda.launchEasterEgg(this.activity);
        return VoidValue.INSTANCE;
    }

    private static final void launchEasterEgg(SettingsActivity activity) {
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(activity), new EasterEggCoroutine(activity, null));
    }
}
