/*
 * Creates the OpenWeatherMapService client for the dependency container. It gets a
 * Retrofit.Builder through DefinitionResolver and passes it to RetrofitServiceFactory with this
 * service's base URL and interface.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.OpenWeatherMapService;
import mh.p_2;
import app.util2.i_2;

public final class OpenWeatherMapServiceDefinition extends i_2 implements p_2 {
    public static final OpenWeatherMapServiceDefinition INSTANCE = new OpenWeatherMapServiceDefinition();

    public OpenWeatherMapServiceDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) DefinitionResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) argument, "it", retrofit2.Retrofit.Builder.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        // The base URL ends in '/' as Retrofit requires, so relative endpoint paths in the
        // interface are resolved beneath the data/2.5 path.
        return (OpenWeatherMapService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://api.openweathermap.org/data/2.5/", OpenWeatherMapService.class, "retrofit.create(OpenWeatherMapService::class.java)");
    }
}
