/*
 * Tells Koin how to make OwmWeatherDataSource. m casts its arguments to the Scope and the
 * ParametersHolder, then fetches five dependencies from the scope by class, with no qualifier or
 * parameters. The fifth dependency resolved is a Moshi instance.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.SharedPreferences;

import ads.RemoteConfigManager;
import api.weather.OpenWeatherMapService;
import api.weather.AirQualityService;
import app.pokemon.paging.OwmWeatherDataSource;
import ads.internal.q7_2;

/**
 * Builds OwmWeatherDataSource. It combines OpenWeatherMapService and AirQualityService, both
 * Singleton beans in CoreModule, with SharedPreferences, RemoteConfigManager and le.z_2 from
 * scope.
 */
public final class OwmWeatherDataSourceDefinition extends nh.i_2 implements mh.p_2 {
    public static final OwmWeatherDataSourceDefinition INSTANCE = new OwmWeatherDataSourceDefinition();

    public OwmWeatherDataSourceDefinition() {
        // Arity 2 covers the receiving scope and the parameters holder that m takes.
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        // The holder is never read. Lookups run in argument order, so a type with no definition
        // throws before any later type is fetched, and no data source is built.
        return new OwmWeatherDataSource((OpenWeatherMapService) scope.get(nh.s_2.a(OpenWeatherMapService.class), null, null), (AirQualityService) scope.get(nh.s_2.a(AirQualityService.class), null, null), (SharedPreferences) scope.get(nh.s_2.a(SharedPreferences.class), null, null), (RemoteConfigManager) scope.get(nh.s_2.a(RemoteConfigManager.class), null, null), (com.squareup.moshi.Moshi) scope.get(nh.s_2.a(com.squareup.moshi.Moshi.class), null, null));
    }
}
