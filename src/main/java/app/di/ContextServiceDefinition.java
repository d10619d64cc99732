/*
 * Creates a BillingManager from the Context, RemoteConfigManager, FeatureFlagManager and
 * CoroutineDispatcher found in the Koin scope. Each is fetched by type alone, with no qualifier
 * and no parameters, and a missing definition makes its lookup throw before the constructor runs.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import android.content.Context;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import app.util2.s_2;

public final class ContextServiceDefinition extends nh.i_2 implements mh.p_2 {
	public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Object context = ((Scope) $this$single).get(s_2.a(Context.class), null, null);
		Object remoteConfigManager = ((Scope) $this$single).get(s_2.a(RemoteConfigManager.class), null, null);
		Object featureFlagManager = ((Scope) $this$single).get(s_2.a(FeatureFlagManager.class), null, null);
		Object dispatcher = ((Scope) $this$single).get(s_2.a(CoroutineDispatcher.class), null, null);
		return new BillingManager((Context) context, (RemoteConfigManager) remoteConfigManager,
				(FeatureFlagManager) featureFlagManager, (CoroutineDispatcher) dispatcher);
	}

	public ContextServiceDefinition() {
		super(2);
	}
}
