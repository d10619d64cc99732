package app.di;

import api.weather.AccuWeatherService;
import api.weather.FlickrService;
import api.weather.OpenWeatherMapService;
import api.weather.PokeApiService;
import api.weather.GalreTorService;
import api.weather.TimeZoneDBService;
import api.weather.WeatherApiService;
import api.weather.WikipediaService;
import ads.internal.q7_2;

/**
 * Network bindings: the OkHttpClientDefinition bean, the retrofit builder, and one bean per API
 * service interface.
 */
public final class CoreModule {
    /**
     * Built once, on first initialization of CoreModule. Every service definition reads this field
     * before calling createService.
     */
    public static final jj.a_2 coreModule = d0.b_2.h(false, CoreModule.CoreModuleConfig.INSTANCE, 1);

    public static final class CoreModuleConfig extends nh.i_2 implements mh.l_2 {
        public static final CoreModuleConfig INSTANCE = new CoreModuleConfig();

        public CoreModuleConfig() {
            super(1);
        }

        @Override
        public final Object o(Object obj) {
            jj.a_2 module = (jj.a_2) obj;
            q7_2.h(module, "$this$module");

            OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
            // Singleton beans go through DefinitionRegistrar, which returns the registered factory
            // so it can be added to module.b.
            fj.c_2 singleton = fj.c_2.Singleton;
            mj.a_2 scopeRegistry = mj.a_2.e;
            lj.b_2 rootQualifier = mj.a_2.f;
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            fj.a_2 okHttpBean = new fj.a_2(rootQualifier, nh.s_2.a(ki.x_2.class), null, okHttpClientDefinition, singleton, emptyList);
            hj.d_2 register = DefinitionRegistrar.register(okHttpBean, module, d1.d_2.e(okHttpBean.b, null, rootQualifier), false);
            // The registration is added to module.b only while module.a is true. Each Singleton
            // below repeats this check, and a new Singleton needs it too.
            if (module.a) {
                module.b.add(register);
            }

            RetrofitBuilderDefinition retrofitBuilderDefinition = RetrofitBuilderDefinition.INSTANCE;
            // The builder is the only Factory bean here. It goes through DefinitionBinder and is
            // never added to module.b. Every service definition below looks up wj.z_2.b_2 from
            // scope, so this must stay registered.
            fj.c_2 factory = fj.c_2.Factory;
            fj.a_2 retrofitBuilderBean = new fj.a_2(rootQualifier, nh.s_2.a(wj.z_2.b_2.class), null, retrofitBuilderDefinition, factory, emptyList);
            DefinitionBinder.bind(retrofitBuilderBean, module, d1.d_2.e(retrofitBuilderBean.b, null, rootQualifier), false);

            AccuWeatherServiceDefinition accuWeatherServiceDefinition = AccuWeatherServiceDefinition.INSTANCE;
            fj.a_2 accuWeatherBean = new fj.a_2(rootQualifier, nh.s_2.a(AccuWeatherService.class), null, accuWeatherServiceDefinition, singleton, emptyList);
            hj.d_2 register2 = DefinitionRegistrar.register(accuWeatherBean, module, d1.d_2.e(accuWeatherBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register2);
            }

            OpenWeatherMapServiceDefinition openWeatherMapServiceDefinition = OpenWeatherMapServiceDefinition.INSTANCE;
            fj.a_2 openWeatherMapBean = new fj.a_2(rootQualifier, nh.s_2.a(OpenWeatherMapService.class), null, openWeatherMapServiceDefinition, singleton, emptyList);
            hj.d_2 register3 = DefinitionRegistrar.register(openWeatherMapBean, module, d1.d_2.e(openWeatherMapBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register3);
            }

            // RetrofitServiceDefinition binds WeatherApiService; the definition's name does not
            // say which service it builds.
            RetrofitServiceDefinition retrofitServiceDefinition = RetrofitServiceDefinition.INSTANCE;
            fj.a_2 weatherApiBean = new fj.a_2(rootQualifier, nh.s_2.a(WeatherApiService.class), null, retrofitServiceDefinition, singleton, emptyList);
            hj.d_2 register4 = DefinitionRegistrar.register(weatherApiBean, module, d1.d_2.e(weatherApiBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register4);
            }

            PokeApiServiceDefinition pokeApiServiceDefinition = PokeApiServiceDefinition.INSTANCE;
            fj.a_2 pokeApiBean = new fj.a_2(rootQualifier, nh.s_2.a(PokeApiService.class), null, pokeApiServiceDefinition, singleton, emptyList);
            hj.d_2 register5 = DefinitionRegistrar.register(pokeApiBean, module, d1.d_2.e(pokeApiBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register5);
            }

            FlickrServiceDefinition flickrServiceDefinition = FlickrServiceDefinition.INSTANCE;
            fj.a_2 flickrBean = new fj.a_2(rootQualifier, nh.s_2.a(FlickrService.class), null, flickrServiceDefinition, singleton, emptyList);
            hj.d_2 register6 = DefinitionRegistrar.register(flickrBean, module, d1.d_2.e(flickrBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register6);
            }

            TimeZoneServiceDefinition timeZoneServiceDefinition = TimeZoneServiceDefinition.INSTANCE;
            fj.a_2 timeZoneBean = new fj.a_2(rootQualifier, nh.s_2.a(TimeZoneDBService.class), null, timeZoneServiceDefinition, singleton, emptyList);
            hj.d_2 register7 = DefinitionRegistrar.register(timeZoneBean, module, d1.d_2.e(timeZoneBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register7);
            }

            WikipediaServiceDefinition wikipediaServiceDefinition = WikipediaServiceDefinition.INSTANCE;
            fj.a_2 wikipediaBean = new fj.a_2(rootQualifier, nh.s_2.a(WikipediaService.class), null, wikipediaServiceDefinition, singleton, emptyList);
            hj.d_2 register8 = DefinitionRegistrar.register(wikipediaBean, module, d1.d_2.e(wikipediaBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register8);
            }

            GalreTorServiceDefinition galreTorServiceDefinition = GalreTorServiceDefinition.INSTANCE;
            fj.a_2 galreTorBean = new fj.a_2(rootQualifier, nh.s_2.a(GalreTorService.class), null, galreTorServiceDefinition, singleton, emptyList);
            hj.d_2 register9 = DefinitionRegistrar.register(galreTorBean, module, d1.d_2.e(galreTorBean.b, null, rootQualifier), false);
            if (module.a) {
                module.b.add(register9);
            }
            return dh.n_2.a;
        }
    }
}
