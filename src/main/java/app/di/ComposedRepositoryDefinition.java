/*
 * Builds a WeatherRepository for Koin from six dependencies, each fetched from the resolving Scope
 * by type alone, with no qualifier and no parameters. The ParametersHolder is passed to q7_2.h and
 * is not otherwise read, so callers get the same kind of repository whatever parameters they pass.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import ads.FeatureFlagManager;
import ads.RandomStringGenerator;
import ads.RemoteConfigManager;
import ads.SettingsManager;
import app.flickr.WeatherRepository;
import app.pokemon.paging.AWWeatherDataSource;
import app.pokemon.paging.OwmWeatherDataSource;
import ads.internal.q7_2;

/**
 * Builds WeatherRepository over both weather sources. AWWeatherDataSource is built by
 * AWWeatherDataSourceDefinition and OwmWeatherDataSource by OwmWeatherDataSourceDefinition.
 */
public final class ComposedRepositoryDefinition extends nh.i_2 implements mh.p_2 {
    public static final ComposedRepositoryDefinition INSTANCE = new ComposedRepositoryDefinition();

    public ComposedRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        // The six lookups run left to right in constructor order. If any of the types has no
        // binding, Scope.get throws and no repository is built.
        return new WeatherRepository((AWWeatherDataSource) scope.get(nh.s_2.a(AWWeatherDataSource.class), null, null), (OwmWeatherDataSource) scope.get(nh.s_2.a(OwmWeatherDataSource.class), null, null), (SettingsManager) scope.get(nh.s_2.a(SettingsManager.class), null, null), (FeatureFlagManager) scope.get(nh.s_2.a(FeatureFlagManager.class), null, null), (RandomStringGenerator) scope.get(nh.s_2.a(RandomStringGenerator.class), null, null), (RemoteConfigManager) scope.get(nh.s_2.a(RemoteConfigManager.class), null, null));
    }
}
