package app.di;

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
        retrofit2.Retrofit.Builder retrofitBuilder = (retrofit2.Retrofit.Builder) ScopeResolver.resolve((nj.a_2) receiver, "$this$single", (kj.a_2) argument, "it", retrofit2.Retrofit.Builder.class, null, null);
        // Touches the module so that its class is initialized
        jj.a_2 module = CoreModule.coreModule;
        // The base URL ends in '/' as Retrofit requires. Endpoint paths should stay relative.
        return (AccuWeatherService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://api.accuweather.com/", AccuWeatherService.class, "retrofit.create(AccuWeatherService::class.java)");
    }
}
