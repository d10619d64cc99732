/*
 * Creates the GalreTorService client for the dependency container. It gets a Retrofit.Builder
 * through DefinitionResolver, then has RetrofitServiceFactory set this service's base URL and
 * build the interface proxy.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.GalreTorService;
import mh.p_2;
import app.util2.i_2;

public final class GalreTorServiceDefinition extends i_2 implements p_2 {
    public static final GalreTorServiceDefinition INSTANCE = new GalreTorServiceDefinition();

    public GalreTorServiceDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) DefinitionResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) argument, "it", retrofit2.Retrofit.Builder.class, null, null);
        // Touches the module so that its class is initialized
        Module module = CoreModule.coreModule;
        // The base URL is applied to the resolved builder just before build. It must end in '/',
        // or Retrofit rejects it inside RetrofitServiceFactory.
        return (GalreTorService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://backend.example/weather/api/", GalreTorService.class, "retrofit.create(GalreTorService::class.java)");
    }
}
