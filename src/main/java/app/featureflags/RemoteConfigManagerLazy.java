/*
 * Defers resolving RemoteConfigManager until invoke is called. The constructor only stores the
 * component, and each invoke asks that component's Koin for the instance by class, without a
 * qualifier or parameters.
 */
package app.featureflags;

import android.content.ComponentCallbacks;

import ads.RemoteConfigManager;

import app.util2.ClassReferences;
import app.util2.LambdaBase;

import functions.ActionCallback;

import injection.KoinAccess;

import org.koin.core.qualifier.Qualifier;

/**
 * Builds the lazy behind remoteConfigManager, which resolves RemoteConfigManager from the
 * component's Koin. The qualifier and callback arguments are ignored.
 */
public final class RemoteConfigManagerLazy extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks component;

    public RemoteConfigManagerLazy(final ComponentCallbacks componentCallbacks, Qualifier qualifier,
                        final ActionCallback callback) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.component = componentCallbacks;
    }


    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // Each call repeats the lookup, so what it returns depends on how Koin defines
        // RemoteConfigManager.
        return KoinAccess.koinOf(componentCallbacks).get((ClassReferences.of(RemoteConfigManager.class)),
                null, null);
    }

}
