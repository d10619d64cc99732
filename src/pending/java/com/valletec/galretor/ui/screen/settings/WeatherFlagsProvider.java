package com.valletec.galretor.ui.screen.settings;

import ads.RemoteConfigManager;

import android.content.ComponentCallbacks;

import h0.f_2;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

/**
 * Supplies the RemoteConfigManager read through SettingsActivity.remoteConfigManager$delegate.
 * Only the activity passed in is kept.
 */
public final class WeatherFlagsProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    public WeatherFlagsProvider(ComponentCallbacks componentCallbacks, lj.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        // Asks for RemoteConfigManager by class, with both remaining arguments null, on every call
        // to e().
        return f_2.k(this.$this_inject).a(s_2.a(RemoteConfigManager.class), null, null);
    }
}
