package app.ui3;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import app.util2.s_2;

public final class PreferencesLazyProvider extends nh.i_2 implements mh.a_2 {
    public final ComponentCallbacks owner;

    public PreferencesLazyProvider(ComponentCallbacks owner, lj.a_2 qualifier, mh.a_2 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object e() {
        // Resolves by the SharedPreferences class key from the owner. The other two arguments are
        // null, so no qualifier is used.
        return h0.f_2.k(this.owner).a(s_2.a(SharedPreferences.class), null, null);
    }
}
