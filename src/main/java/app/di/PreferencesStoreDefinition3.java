/*
 * Koin definition that builds a RewardedAdsManager. invoke casts its two arguments to the scope
 * and the call parameters and rejects either being null. It then resolves five dependencies from
 * the scope and hands them to the constructor; the parameters themselves are never read.
 */
package app.di;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import ads.RewardedAdsManager;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import app.util2.LambdaBase;
import app.util2.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreferencesStoreDefinition3 extends LambdaBase implements Function2 {
/**
 * Holds no state, so one shared instance serves every resolution.
 */
public static final PreferencesStoreDefinition3 INSTANCE = new PreferencesStoreDefinition3();

  @Override
  public Object invoke(Object p1, Object p2) {
    Scope scope = (Scope) p1;
    ParametersHolder parameters = (ParametersHolder) p2;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Each get passes no qualifier and no parameters, so the unqualified binding of each type is
    // used, and Koin throws if any of the five is unbound.
    return new RewardedAdsManager((Context) scope.get(Reflection.of(Context.class), null, null), (BillingManager) scope.get(Reflection.of(BillingManager.class), null, null), (SharedPreferences) scope.get(Reflection.of(SharedPreferences.class), null, null), (RemoteConfigManager) scope.get(Reflection.of(RemoteConfigManager.class), null, null), (FeatureFlagManager) scope.get(Reflection.of(FeatureFlagManager.class), null, null));
  }

    public PreferencesStoreDefinition3() {
        super(2);
    }
}
