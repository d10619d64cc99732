/*
 * Resolves a SwipeAnimationManager from the Koin instance bound to the given ComponentCallbacks,
 * and is used as the initializer of FullDailyWeatherActivity's Lazy field. Each invocation
 * performs a Koin get by class with no qualifier and DefaultSwipeConfig's parameters, so the
 * caching comes from the Lazy.
 */
package com.valletec.galretor.ui.screen.fulldailyweather;

import android.content.ComponentCallbacks;

import com.valletec.galretor.manager.SwipeAnimationManager;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import app.util2.LambdaBase;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class SwipeManagerInitializer extends LambdaBase implements Function0
{
    public final ComponentCallbacks callbacks;
    
    // The qualifier and parameters are not used; the default swipe config is always passed
    public SwipeManagerInitializer(final ComponentCallbacks callbacks, final Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
    
    @Override
    public final Object invoke() {
        // A null qualifier selects the unqualified SwipeAnimationManager definition.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(SwipeAnimationManager.class), null, DefaultSwipeConfig.INSTANCE);
    }
}
