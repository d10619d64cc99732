/*
 * Creates a TrialManager from the zg.c_2 object, the type TrialyClientDefinition builds, together
 * with the RemoteConfigManager and RewardedAdsManager from the scope. TrialyClientDefinition also
 * reads RemoteConfigManager, so both depend on the same config type.
 */
package app.di;

import org.koin.core.scope.Scope;
import ads.RemoteConfigManager;
import ads.RewardedAdsManager;
import ads.TrialManager;
import app.util2.s_2;
import zg.c_2;

public final class RepositoryDefinition extends nh.i_2 implements mh.p_2 {
	public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Object trialyClient = ((Scope) $this$single).get(s_2.a(c_2.class), null, null);
		Object remoteConfigManager = ((Scope) $this$single).get(s_2.a(RemoteConfigManager.class), null, null);
		Object rewardedAdsManager = ((Scope) $this$single).get(s_2.a(RewardedAdsManager.class), null, null);
		return new TrialManager((c_2) trialyClient, (RemoteConfigManager) remoteConfigManager,
				(RewardedAdsManager) rewardedAdsManager);
	}

	public RepositoryDefinition() {
		super(2);
	}
}
