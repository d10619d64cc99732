/*
 * Factory behind FeatureFlagsFragment's flagsStore Lazy: invoke asks the Koin container reached
 * from the stored component for the FeatureFlagManager that onSharedPreferenceChanged reads flags
 * from. Only the component is kept; the qualifier and callback arguments are dropped.
 */
package app.featureflags;

import android.content.ComponentCallbacks;

import app.util2.ClassReferences;
import app.util2.LambdaBase;

import ads.FeatureFlagManager;

import functions.ActionCallback;

import injection.KoinAccess;

import org.koin.core.qualifier.Qualifier;

public final class FlagsStoreLazy extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks component;

    public FlagsStoreLazy(final ComponentCallbacks componentCallbacks, Qualifier qualifier,
                   final ActionCallback callback) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        return KoinAccess.koinOf(componentCallbacks).get(ClassReferences.of(FeatureFlagManager.class),
                null, null);
    }
}
