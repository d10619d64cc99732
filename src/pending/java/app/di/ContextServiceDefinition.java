package app.di;

import android.content.Context;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import app.util2.s_2;

/**
 * Builds BillingManager from Context, RemoteConfigManager, FeatureFlagManager and a dispatcher.
 * CompositeServiceDefinition and LongParamViewModelDefinition both resolve it.
 */
public final class ContextServiceDefinition extends nh.i_2 implements mh.p_2 {
	public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Object context = ((nj.a_2) $this$single).a(s_2.a(Context.class), null, null);
		Object remoteConfigManager = ((nj.a_2) $this$single).a(s_2.a(RemoteConfigManager.class), null, null);
		Object featureFlagManager = ((nj.a_2) $this$single).a(s_2.a(FeatureFlagManager.class), null, null);
		Object dispatcher = ((nj.a_2) $this$single).a(s_2.a(wh.d0_2.class), null, null);
		return new BillingManager((Context) context, (RemoteConfigManager) remoteConfigManager,
				(FeatureFlagManager) featureFlagManager, (wh.d0_2) dispatcher);
	}

	public ContextServiceDefinition() {
		super(2);
	}
}
