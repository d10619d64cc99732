/*
 * Koin single definition that builds InterstitialAdsManager from six dependencies resolved by type
 * from the scope: Context, SharedPreferences, FeatureFlagManager, BillingManager,
 * RemoteConfigManager and CoroutineDispatcher. Caller parameters are checked but not read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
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
import kotlinx.coroutines.CoroutineDispatcher;

public final class LocalStoreDefinition extends i_2 implements p_2 {
    public static final LocalStoreDefinition INSTANCE = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // Java evaluates the lookups left to right in argument order. A missing binding for any of
        // the six types throws before the constructor runs, and no manager is built.
        return new InterstitialAdsManager((Context) scope.get(s_2.a(Context.class), null, null), (SharedPreferences) scope.get(s_2.a(SharedPreferences.class), null, null), (FeatureFlagManager) scope.get(s_2.a(FeatureFlagManager.class), null, null), (BillingManager) scope.get(s_2.a(BillingManager.class), null, null), (RemoteConfigManager) scope.get(s_2.a(RemoteConfigManager.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
