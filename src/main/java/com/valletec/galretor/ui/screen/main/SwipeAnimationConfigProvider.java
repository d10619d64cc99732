/*
 * Supplies Koin parameters holding MainActivity.SWIPE_ANIMATION_CONFIG, which are used whenever
 * SwipeAnimationManager is resolved.
 */
package com.valletec.galretor.ui.screen.main;

import mh.a_2;

import app.util2.i_2;

import org.koin.core.parameter.ParametersHolderKt;

public final class SwipeAnimationConfigProvider extends i_2 implements a_2 {
    /**
     * Keeps no state, so one shared instance serves every resolution.
     */
    public static final SwipeAnimationConfigProvider INSTANCE = new SwipeAnimationConfigProvider();

    public SwipeAnimationConfigProvider() {
        super(0);
    }

    @Override
    public Object e() {
        return ParametersHolderKt.parametersOf(MainActivity.SWIPE_ANIMATION_CONFIG);
    }
}
