package app.di;

import android.content.Context;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import app.flickr.NativeAdsRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds a new NativeAdsRepository on each call. The five scope lookups follow the constructor's
 * parameter order, and each cast throws ClassCastException if the returned object has another
 * type.
 */
public final class RepositoryDefinition2 extends i_2 implements p_2 {
    public static final RepositoryDefinition2 INSTANCE = new RepositoryDefinition2();

    public RepositoryDefinition2() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        return new NativeAdsRepository((Context) scope.a(s_2.a(Context.class), null, null), (BillingManager) scope.a(s_2.a(BillingManager.class), null, null), (FeatureFlagManager) scope.a(s_2.a(FeatureFlagManager.class), null, null), (RemoteConfigManager) scope.a(s_2.a(RemoteConfigManager.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
