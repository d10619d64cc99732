package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import mh.p_2;
import app.util2.i_2;
import ads.internal.q7_2;

public final class RetrofitBuilderDefinition extends i_2 implements p_2 {
    public static final RetrofitBuilderDefinition INSTANCE = new RetrofitBuilderDefinition();

    public RetrofitBuilderDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        ki.x_2 client = (ki.x_2) ScopeResolver.resolve((Scope) receiver, "$this$factory", (ParametersHolder) argument, "it", ki.x_2.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        q7_2.h(client, "client");
        // Each call returns a new builder carrying the resolved client. Services later set their
        // own base URL on it.
        wj.z_2.b_2 retrofitBuilder = new wj.z_2.b_2();
        retrofitBuilder.b = client;
        // This JSON instance is created locally rather than taken from ConverterDefinition, so
        // changes made there do not reach Retrofit.
        le.z_2.a_2 jsonBuilder = new le.z_2.a_2();
        le.z_2 json = new le.z_2(jsonBuilder);
        xj.a_2 converterFactory = new xj.a_2(json, false, false, false);
        retrofitBuilder.d.add(converterFactory);
        return retrofitBuilder;
    }
}
