/*
 * Looks up UpdateDialogManager in the Koin scope of the component it was built with, passing
 * neither a qualifier nor parameters.
 */
package com.valletec.galretor.ui.screen.main;

import org.koin.core.qualifier.Qualifier;
import android.content.ComponentCallbacks;

import ads.UpdateDialogManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

/**
 * Resolves UpdateDialogManager by class.
 */
public final class UpdateDialogManagerProvider extends i_2 implements a_2 {
    /**
     * The component, MainActivity in the shown code, whose Koin scope the lookup uses.
     */
    public final ComponentCallbacks $this_inject;

    public UpdateDialogManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        // A missing Koin definition for UpdateDialogManager surfaces as an exception from get
        // here, not when the provider is constructed.
        return AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(s_2.a(UpdateDialogManager.class), null, null);
    }
}
