package app.di;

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
        retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) ScopeResolver.resolve((nj.a_2) receiver, "$this$single", (kj.a_2) argument, "it", retrofit2.Retrofit.Builder.class, null, null);
        // Touches the module so that its class is initialized
        jj.a_2 module = CoreModule.coreModule;
        // The base path includes "data/2.5/". Endpoint paths with a leading '/' would drop it, so
        // they must stay relative.
        return (OpenWeatherMapService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://api.openweathermap.org/data/2.5/", OpenWeatherMapService.class, "retrofit.create(OpenWeatherMapService::class.java)");
    }
}
