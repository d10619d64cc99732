package com.valletec.galretor.ui.screen.main;

import android.content.ComponentCallbacks;

import ads.UpdateDialogManager;

import h0.f_2;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

/**
 * Despite the field name settings in MainActivity, this resolves UpdateDialogManager by class.
 */
public final class MainSettingsProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    public MainSettingsProvider(ComponentCallbacks componentCallbacks, lj.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        // Resolved with no qualifier and no parameters. The constructor's qualifier and parameters
        // are ignored.
        return f_2.k(this.$this_inject).a(s_2.a(UpdateDialogManager.class), null, null);
    }
}
