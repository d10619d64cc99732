/*
 * Creates a zg.c_2 object from the Context and the string that RemoteConfigManager returns for the
 * key "trialy_api_key". The Context goes through DefinitionResolver with the scope and parameters,
 * while the RemoteConfigManager is taken from the scope directly.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import android.content.Context;

import ads.RemoteConfigManager;
import app.util2.s_2;
import ads.internal.q7_2;

public final class TrialyClientDefinition extends nh.i_2 implements mh.p_2 {
	public static final TrialyClientDefinition INSTANCE = new TrialyClientDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Context context = (Context) DefinitionResolver.resolve((Scope) $this$single, "$this$single", (ParametersHolder) it,
				"it", Context.class, null, null);
		Object config = ((Scope) $this$single).get(s_2.a(RemoteConfigManager.class), null, null);
		RemoteConfigManager remoteConfigManager = (RemoteConfigManager) config;
		Module module = AppModule.module;
		q7_2.h(context, "context");
		q7_2.h(remoteConfigManager, "remoteConfigManager");
		// The value is read once, when this definition runs, and passed on as a plain string.
		return new zg.c_2(context, remoteConfigManager.getString("trialy_api_key"));
	}

	public TrialyClientDefinition() {
		super(2);
	}
}
