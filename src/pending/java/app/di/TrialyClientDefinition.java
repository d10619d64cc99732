package app.di;

import android.content.Context;

import ads.RemoteConfigManager;
import app.util2.s_2;
import ads.internal.q7_2;

/**
 * Builds zg.c_2 from the Context and the trialy_api_key string from RemoteConfigManager.
 */
public final class TrialyClientDefinition extends nh.i_2 implements mh.p_2 {
	public static final TrialyClientDefinition INSTANCE = new TrialyClientDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Context context = (Context) DefinitionResolver.resolve((nj.a_2) $this$single, "$this$single", (kj.a_2) it,
				"it", Context.class, null, null);
		Object config = ((nj.a_2) $this$single).a(s_2.a(RemoteConfigManager.class), null, null);
		RemoteConfigManager remoteConfigManager = (RemoteConfigManager) config;
		jj.a_2 module = AppModule.module;
		q7_2.h(context, "context");
		q7_2.h(remoteConfigManager, "remoteConfigManager");
		// The key is read once, when this instance is created, so later config changes don't reach
		// this argument.
		return new zg.c_2(context, remoteConfigManager.getString("trialy_api_key"));
	}

	public TrialyClientDefinition() {
		super(2);
	}
}
