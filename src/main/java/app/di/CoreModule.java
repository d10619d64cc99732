/*
 * Declares the networking part of the Koin graph: an OkHttpClient, a Retrofit.Builder, and eight
 * API service interfaces, each tied to a definition object whose m method builds it on demand.
 * CoreModuleConfig.o runs when the module is created. For every type it wraps a BeanDefinition in
 * the root scope and saves it under an index key made from the type, a null qualifier and the root
 * scope qualifier. The Flickr, PokeApi, TimeZone and Wikipedia definitions resolve a
 * Retrofit.Builder from the scope, so the builder binding must exist whenever one of those
 * services is first requested.
 */
package app.di;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.BeanDefinition;
import api.weather.AccuWeatherService;
import api.weather.FlickrService;
import api.weather.OpenWeatherMapService;
import api.weather.PokeApiService;
import api.weather.GalreTorService;
import api.weather.TimeZoneDbService;
import api.weather.AirQualityService;
import api.weather.WikipediaService;
import ads.internal.q7_2;
import org.koin.dsl.ModuleDSLKt;

public final class CoreModule {
    /**
     * The module is created with createdAtStart false, so the eager-instance branches below add
     * nothing and each singleton is built on its first lookup.
     */
    public static final Module coreModule = ModuleDSLKt.module(false, CoreModule.CoreModuleConfig.INSTANCE);

    /**
     * Holds the module body. o receives the new Module, saves the ten bindings in turn and returns
     * dh.n_2.a.
     */
    public static final class CoreModuleConfig extends nh.i_2 implements mh.l_2 {
        public static final CoreModuleConfig INSTANCE = new CoreModuleConfig();

        public CoreModuleConfig() {
            super(1);
        }

        @Override
        public final Object o(Object obj) {
            Module module = (Module) obj;
            q7_2.h(module, "$this$module");

            // All bindings share the root scope qualifier, a null qualifier and an empty
            // secondary-type list, so each one is found only by its exact primary type.
            OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
            Kind singleton = Kind.Singleton;
            ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            // OkHttpClient is a singleton. The SingleInstanceFactory returned by register creates
            // the client once and hands that same object to every later lookup.
            BeanDefinition okHttpBean = new BeanDefinition(rootQualifier, nh.s_2.a(okhttp3.OkHttpClient.class), null, okHttpClientDefinition, singleton, emptyList);
            SingleInstanceFactory register = DefinitionRegistrar.register(okHttpBean, module, BeanDefinitionKt.indexKey(okHttpBean.getPrimaryType(), null, rootQualifier), false);
            // This check only matters for an eager module. With createdAtStart false, nothing is
            // queued here or in the identical checks that follow.
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register);
            }

            RetrofitBuilderDefinition retrofitBuilderDefinition = RetrofitBuilderDefinition.INSTANCE;
            Kind factory = Kind.Factory;
            // The builder is bound as a Factory rather than a singleton, so every definition that
            // asks for a Retrofit.Builder receives its own new builder object. Whatever one
            // service does to its builder is not seen by another.
            BeanDefinition retrofitBuilderBean = new BeanDefinition(rootQualifier, nh.s_2.a(retrofit2.Retrofit.Builder.class), null, retrofitBuilderDefinition, factory, emptyList);
            // Factories go through DefinitionBinder, which returns nothing, so this binding has no
            // eager-instance check. The false flag forbids overriding: binding the same type twice
            // in this module throws while the module is being built.
            DefinitionBinder.bind(retrofitBuilderBean, module, BeanDefinitionKt.indexKey(retrofitBuilderBean.getPrimaryType(), null, rootQualifier), false);

            AccuWeatherServiceDefinition accuWeatherServiceDefinition = AccuWeatherServiceDefinition.INSTANCE;
            // Each API service below is a singleton keyed by its interface type. The service
            // object is built once, on its first lookup, and is then reused.
            BeanDefinition accuWeatherBean = new BeanDefinition(rootQualifier, nh.s_2.a(AccuWeatherService.class), null, accuWeatherServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register2 = DefinitionRegistrar.register(accuWeatherBean, module, BeanDefinitionKt.indexKey(accuWeatherBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register2);
            }

            OpenWeatherMapServiceDefinition openWeatherMapServiceDefinition = OpenWeatherMapServiceDefinition.INSTANCE;
            BeanDefinition openWeatherMapBean = new BeanDefinition(rootQualifier, nh.s_2.a(OpenWeatherMapService.class), null, openWeatherMapServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register3 = DefinitionRegistrar.register(openWeatherMapBean, module, BeanDefinitionKt.indexKey(openWeatherMapBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register3);
            }

            // RetrofitServiceDefinition binds AirQualityService; the definition's name does not
            // say which service it builds.
            RetrofitServiceDefinition retrofitServiceDefinition = RetrofitServiceDefinition.INSTANCE;
            BeanDefinition weatherApiBean = new BeanDefinition(rootQualifier, nh.s_2.a(AirQualityService.class), null, retrofitServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register4 = DefinitionRegistrar.register(weatherApiBean, module, BeanDefinitionKt.indexKey(weatherApiBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register4);
            }

            PokeApiServiceDefinition pokeApiServiceDefinition = PokeApiServiceDefinition.INSTANCE;
            // ContentRepositoryDefinition asks for PokeApiService when it builds
            // PokemonRepository. Building that repository for the first time therefore also builds
            // this service if it does not exist yet.
            BeanDefinition pokeApiBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokeApiService.class), null, pokeApiServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register5 = DefinitionRegistrar.register(pokeApiBean, module, BeanDefinitionKt.indexKey(pokeApiBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register5);
            }

            // The FlickrService, TimeZoneDbService and WikipediaService definitions each take a
            // builder from the scope and pass it to RetrofitServiceFactory.createService, together
            // with their own base URL and interface class.
            FlickrServiceDefinition flickrServiceDefinition = FlickrServiceDefinition.INSTANCE;
            BeanDefinition flickrBean = new BeanDefinition(rootQualifier, nh.s_2.a(FlickrService.class), null, flickrServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register6 = DefinitionRegistrar.register(flickrBean, module, BeanDefinitionKt.indexKey(flickrBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register6);
            }

            TimeZoneServiceDefinition timeZoneServiceDefinition = TimeZoneServiceDefinition.INSTANCE;
            BeanDefinition timeZoneBean = new BeanDefinition(rootQualifier, nh.s_2.a(TimeZoneDbService.class), null, timeZoneServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register7 = DefinitionRegistrar.register(timeZoneBean, module, BeanDefinitionKt.indexKey(timeZoneBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register7);
            }

            WikipediaServiceDefinition wikipediaServiceDefinition = WikipediaServiceDefinition.INSTANCE;
            BeanDefinition wikipediaBean = new BeanDefinition(rootQualifier, nh.s_2.a(WikipediaService.class), null, wikipediaServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register8 = DefinitionRegistrar.register(wikipediaBean, module, BeanDefinitionKt.indexKey(wikipediaBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register8);
            }

            GalreTorServiceDefinition galreTorServiceDefinition = GalreTorServiceDefinition.INSTANCE;
            // GalreTorService is another type that ContentRepositoryDefinition reads when it
            // builds PokemonRepository.
            BeanDefinition galreTorBean = new BeanDefinition(rootQualifier, nh.s_2.a(GalreTorService.class), null, galreTorServiceDefinition, singleton, emptyList);
            SingleInstanceFactory register9 = DefinitionRegistrar.register(galreTorBean, module, BeanDefinitionKt.indexKey(galreTorBean.getPrimaryType(), null, rootQualifier), false);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(register9);
            }
            return dh.n_2.a;
        }
    }
}
