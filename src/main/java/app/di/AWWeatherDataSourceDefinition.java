/*
 * Builds an AWWeatherDataSource when called with a scope and a parameters holder, taking its
 * AccuWeatherService and RemoteConfigManager from the scope.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import ads.RemoteConfigManager;
import api.weather.AccuWeatherService;
import app.pokemon.paging.AWWeatherDataSource;
import ads.internal.q7_2;

/**
 * Builds AWWeatherDataSource from AccuWeatherService and RemoteConfigManager.
 */
public final class AWWeatherDataSourceDefinition extends nh.i_2 implements mh.p_2 {
    /**
     * One shared instance, since the body keeps no state between calls.
     */
    public static final AWWeatherDataSourceDefinition INSTANCE = new AWWeatherDataSourceDefinition();

    public AWWeatherDataSourceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        // The caller's parameters are not used; both dependencies are resolved with no qualifier,
        // and a type with no definition makes scope.get throw before anything is built.
        return new AWWeatherDataSource((AccuWeatherService) scope.get(nh.s_2.a(AccuWeatherService.class), null, null), (RemoteConfigManager) scope.get(nh.s_2.a(RemoteConfigManager.class), null, null));
    }
}
