/*
 * Resolves SwipeAnimationManager from the Koin scope of the given component, with no qualifier and
 * with SwipeAnimationConfigProvider.INSTANCE as the parameter source. The manager therefore
 * receives MainActivity's swipe animation config.
 */
package com.valletec.galretor.ui.screen.main;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import com.valletec.galretor.manager.SwipeAnimationManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

public final class SwipeAnimationManagerProvider extends i_2 implements a_2 {
    /**
     * The component whose Koin scope is searched; for MainActivity, that is the activity itself.
     */
    public final ComponentCallbacks $this_inject;

    public SwipeAnimationManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        SwipeAnimationConfigProvider configProvider = SwipeAnimationConfigProvider.INSTANCE;
        // Each call to e() is a fresh Koin lookup; whether it yields a new manager or a shared one
        // depends on the Koin definition.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(s_2.a(SwipeAnimationManager.class), null, configProvider);
    }
}
