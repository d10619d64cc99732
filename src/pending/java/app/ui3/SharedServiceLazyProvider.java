package app.ui3;

import ads.SettingsManager;

import android.content.ComponentCallbacks;

import app.util2.s_2;

public final class SharedServiceLazyProvider extends nh.i_2 implements mh.a_2 {
    public final ComponentCallbacks owner;

    public SharedServiceLazyProvider(ComponentCallbacks owner, lj.a_2 qualifier, mh.a_2 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object e() {
        // Resolves by the SettingsManager class key from the owner. The other two arguments are
        // null.
        return h0.f_2.k(this.owner).a(s_2.a(SettingsManager.class), null, null);
    }
}
