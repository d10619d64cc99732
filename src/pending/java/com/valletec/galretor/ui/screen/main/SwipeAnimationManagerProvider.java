package com.valletec.galretor.ui.screen.main;

import android.content.ComponentCallbacks;

import com.valletec.galretor.manager.SwipeAnimationManager;

import h0.f_2;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

/**
 * Resolves SwipeAnimationManager and feeds it SWIPE_ANIMATION_CONFIG.
 */
public final class SwipeAnimationManagerProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    public SwipeAnimationManagerProvider(ComponentCallbacks componentCallbacks, lj.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        SwipeAnimationConfigProvider configProvider = SwipeAnimationConfigProvider.INSTANCE;
        // The parameters slot always gets SwipeAnimationConfigProvider.INSTANCE. The constructor's
        // parameters argument is discarded, so callers cannot change the config here.
        return f_2.k(componentCallbacks).a(s_2.a(SwipeAnimationManager.class), null, configProvider);
    }
}
