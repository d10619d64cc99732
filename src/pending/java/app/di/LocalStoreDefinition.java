package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import ads.FeatureFlagManager;
import ads.InterstitialAdsManager;
import ads.BillingManager;
import ads.RemoteConfigManager;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds InterstitialAdsManager, whatever the class name suggests. Its six scope lookups follow
 * constructor order, FeatureFlagManager included, so that type needs a definition of its own.
 */
public final class LocalStoreDefinition extends i_2 implements p_2 {
    public static final LocalStoreDefinition INSTANCE = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        return new InterstitialAdsManager((Context) scope.a(s_2.a(Context.class), null, null), (SharedPreferences) scope.a(s_2.a(SharedPreferences.class), null, null), (FeatureFlagManager) scope.a(s_2.a(FeatureFlagManager.class), null, null), (BillingManager) scope.a(s_2.a(BillingManager.class), null, null), (RemoteConfigManager) scope.a(s_2.a(RemoteConfigManager.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
