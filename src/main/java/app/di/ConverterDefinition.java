/*
 * Koin single definition that returns a Moshi instance built with default settings and no custom
 * adapters. The scope and parameters are checked but not used to build it.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import mh.p_2;
import app.util2.i_2;
import ads.internal.q7_2;

public final class ConverterDefinition extends i_2 implements p_2 {
    public static final ConverterDefinition INSTANCE = new ConverterDefinition();

    public ConverterDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // Touches the module so that its class is initialized
        Module module = AppModule.module;
        com.squareup.moshi.Moshi.Builder jsonBuilder = new com.squareup.moshi.Moshi.Builder();
        // Any adapter added to this builder would not reach Retrofit's JSON converter, because
        // RetrofitBuilderDefinition builds its own separate Moshi.
        return jsonBuilder.build();
    }
}
