package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import ads.BillingManager;
import ads.RemoteConfigManager;
import com.valletec.galretor.manager.PageViewCountManager;
import com.squareup.moshi.Moshi;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds PageViewCountManager from six scope lookups, taken in constructor order. A lookup for the
 * wrong class fails at the cast with ClassCastException, not at compile time.
 */
public final class PageViewCountDefinition extends i_2 implements p_2 {
    public static final PageViewCountDefinition INSTANCE = new PageViewCountDefinition();

    public PageViewCountDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        return new PageViewCountManager((Context) scope.a(s_2.a(Context.class), null, null), (SharedPreferences) scope.a(s_2.a(SharedPreferences.class), null, null), (BillingManager) scope.a(s_2.a(BillingManager.class), null, null), (RemoteConfigManager) scope.a(s_2.a(RemoteConfigManager.class), null, null), (Moshi) scope.a(s_2.a(Moshi.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
