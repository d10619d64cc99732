/*
 * Resolves SwipeAnimationManager from the Koin instance reachable through the given component,
 * passing the activity's swipe config as the only parameter. Each invoke asks Koin again; the
 * activity keeps the result in a Lazy field.
 */
package com.valletec.galretor.ui.screen.pokemon.ability;

import android.content.ComponentCallbacks;

import com.valletec.galretor.manager.SwipeAnimationManager;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import functions.ActionCallback;

import org.koin.core.qualifier.Qualifier;

import app.util2.LambdaBase;
import kotlin.jvm.internal.Reflection;

public final class SwipeAnimationManagerProvider extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks callbacks;

    public SwipeAnimationManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, ActionCallback parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        SwipeAnimationConfigProvider swipeAnimationConfigProvider = SwipeAnimationConfigProvider.INSTANCE;
        // A null qualifier selects the unnamed SwipeAnimationManager definition.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SwipeAnimationManager.class), null, swipeAnimationConfigProvider);
    }
}
