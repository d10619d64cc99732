/*
 * Creates the AccuWeatherService client for the dependency container. It gets a Retrofit.Builder
 * through DefinitionResolver from the scope and parameters, then passes it to
 * RetrofitServiceFactory with this service's base URL and interface.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.AccuWeatherService;
import mh.p_2;
import app.util2.i_2;

public final class AccuWeatherServiceDefinition extends i_2 implements p_2 {
    public static final AccuWeatherServiceDefinition INSTANCE = new AccuWeatherServiceDefinition();

    public AccuWeatherServiceDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) DefinitionResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) argument, "it", retrofit2.Retrofit.Builder.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        // The base URL is set on the builder that was just resolved, and only then is the builder
        // built. The expression string goes unchanged to RetrofitServiceFactory, which checks the
        // created service with it.
        return (AccuWeatherService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://api.accuweather.com/", AccuWeatherService.class, "retrofit.create(AccuWeatherService::class.java)");
    }
}
