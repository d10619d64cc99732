/*
 * Looks up the RemoteConfigManager in the Koin scope of the ComponentCallbacks given at
 * construction, once per call to e(); SettingsActivity builds its remoteConfigManager lazy from
 * one created with itself.
 */
package com.valletec.galretor.ui.screen.settings;

import org.koin.core.qualifier.Qualifier;
import ads.RemoteConfigManager;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import mh.a_2;

import app.util2.i_2;
import app.util2.s_2;

public final class RemoteConfigManagerProvider extends i_2 implements a_2 {
    public final ComponentCallbacks $this_inject;

    public RemoteConfigManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object e() {
        // The lookup passes null for both the qualifier and the parameters, whatever the
        // constructor received.
        return AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(s_2.a(RemoteConfigManager.class), null, null);
    }
}
