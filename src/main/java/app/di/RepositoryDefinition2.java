/*
 * Koin single definition that builds NativeAdsRepository from five dependencies taken from the
 * scope: Context, BillingManager, FeatureFlagManager, RemoteConfigManager and CoroutineDispatcher.
 * Caller parameters are checked but not read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.Context;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import app.flickr.NativeAdsRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryDefinition2 extends i_2 implements p_2 {
    public static final RepositoryDefinition2 INSTANCE = new RepositoryDefinition2();

    public RepositoryDefinition2() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // The lookups run left to right in argument order, each by type with no qualifier. The
        // first type without a binding throws, and the constructor never runs.
        return new NativeAdsRepository((Context) scope.get(s_2.a(Context.class), null, null), (BillingManager) scope.get(s_2.a(BillingManager.class), null, null), (FeatureFlagManager) scope.get(s_2.a(FeatureFlagManager.class), null, null), (RemoteConfigManager) scope.get(s_2.a(RemoteConfigManager.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
