/*
 * Supplies the Koin parameters for the SwipeAnimationManager lookup as a shared no-argument
 * function. Those parameters wrap FullDailyWeatherActivity.SWIPE_ANIMATION_CONFIG.
 */
package com.valletec.galretor.ui.screen.fulldailyweather;

import kotlin.jvm.functions.Function0;

import app.util2.LambdaBase;

import org.koin.core.parameter.ParametersHolderKt;

public final class DefaultSwipeConfig extends LambdaBase implements Function0
{
    public static final DefaultSwipeConfig INSTANCE;
    
    public DefaultSwipeConfig() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        // Builds a new parameters holder on every invocation.
        return ParametersHolderKt.parametersOf(FullDailyWeatherActivity.SWIPE_ANIMATION_CONFIG);
    }
    
    static {
        INSTANCE = new DefaultSwipeConfig();
    }
}
