/*
 * A lazy initializer that, when invoked, looks up the SettingsManager in the Koin scope of the
 * component it was built with.
 */
package app.ui3;

import org.koin.core.qualifier.Qualifier;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import ads.SettingsManager;

import android.content.ComponentCallbacks;

import app.util2.s_2;

public final class SharedServiceLazyProvider extends nh.i_2 implements mh.a_2 {
    public final ComponentCallbacks owner;

    public SharedServiceLazyProvider(ComponentCallbacks owner, Qualifier qualifier, mh.a_2 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object e() {
        // The lookup passes neither a qualifier nor parameters, so it resolves the scope's default
        // SettingsManager binding.
        return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(s_2.a(SettingsManager.class), null, null);
    }
}
