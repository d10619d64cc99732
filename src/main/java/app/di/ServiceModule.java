/*
 * Declares the view-model part of the Koin graph: twenty-one view model classes, each tied to a
 * definition object that Koin calls to build it. ServiceModuleConfig.o runs when the module is
 * created. For every class it wraps a Factory BeanDefinition in the root scope and saves it under
 * a key made from the class, a null qualifier and the root scope qualifier. Because every binding
 * is a factory, each request builds a new object, and the parameters a caller supplies reach that
 * build.
 */
package app.di;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.BeanDefinition;
import app.pokemon.ability.PokemonAbilityFragmentViewModel;
import app.pokemon.ability.PokemonAbilityActivityViewModel;
import app.wallpapers.PokemonWallpapersListViewModel;
import app.quarevia.QuareViaViewModel;
import app.pokemon.detail.PokemonListViewModel;
import app.pokemon.detail.PokemonDetailsFragmentViewModel;
import airquality.AirQualityViewModel;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewViewModel;
import app.wallpapers.ui.LikedPokemonWallpapersViewModel;
import app.mainscreen.MainViewModel;
import app.mainscreen.MainViewModel2;
import app.pokemon.list.DailyWeatherViewModel;
import app.ui.state.UvIndexViewModel;
import app.loading.LoadingViewModel;
import filters.dialog.FiltersViewModel;
import ads.internal.q7_2;
import app.ui.windspeed.WindSpeedViewModel;
import app.ui2.WeatherAlertViewModel;
import viewmodel.popularwallpapers.PopularWallpapersViewModel;
import app.gallery.FlickrPhotosViewModel;
import addresses.AddressesViewModel;
import org.koin.dsl.ModuleDSLKt;

public final class ServiceModule {
    /**
     * The module is built with createdAtStart false. DefinitionBinder also creates no eager
     * instances, so nothing in this module is constructed until it is requested.
     */
    public static final Module serviceModule = ModuleDSLKt.module(false, ServiceModule.ServiceModuleConfig.INSTANCE);

    /**
     * Module body. o receives the new Module, saves the twenty-one mappings in turn and returns
     * dh.n_2.a.
     */
    public static final class ServiceModuleConfig extends nh.i_2 implements mh.l_2 {
        public static final ServiceModuleConfig INSTANCE = new ServiceModuleConfig();

        public ServiceModuleConfig() {
            super(1);
        }

        @Override
        public final Object o(Object obj) {
            Module module = (Module) obj;
            q7_2.h(module, "$this$module");

            // Lookups are keyed by the class given to each BeanDefinition, not by the definition
            // object. A definition's name therefore need not match the view model it answers for,
            // and changing the class on one of these lines changes which requests that definition
            // serves.
            MultiDepViewModelDefinition multiDepViewModelDefinition = MultiDepViewModelDefinition.INSTANCE;
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
            // The same root qualifier is used in each BeanDefinition and in its indexKey, which
            // keeps every saved key consistent with the definition stored under it.
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Factory is used for all twenty-one entries. None of them is a singleton, so
            // this module never hands out the same view model object twice.
            Kind factory = Kind.Factory;
            // A request for LoadingViewModel with no qualifier resolves here. Koin then calls
            // MultiDepViewModelDefinition with the requesting scope and that request's parameters.
            BeanDefinition multiDepBean = new BeanDefinition(rootQualifier, nh.s_2.a(LoadingViewModel.class), null, multiDepViewModelDefinition, factory, emptyList);
            // The false flag forbids overriding. Binding the same class twice in this module
            // throws while the module is being built, rather than silently replacing the first
            // mapping.
            DefinitionBinder.bind(multiDepBean, module, BeanDefinitionKt.indexKey(multiDepBean.getPrimaryType(), null, rootQualifier), false);

            CityViewModelDefinition cityViewModelDefinition = CityViewModelDefinition.INSTANCE;
            // Requests for MainViewModel are served by CityViewModelDefinition. MainViewModel2,
            // bound next, is a separate class with its own key, so the two mappings stay
            // independent.
            BeanDefinition cityBean = new BeanDefinition(rootQualifier, nh.s_2.a(MainViewModel.class), null, cityViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(cityBean, module, BeanDefinitionKt.indexKey(cityBean.getPrimaryType(), null, rootQualifier), false);

            MainViewModel2Definition mainViewModel2Definition = MainViewModel2Definition.INSTANCE;
            BeanDefinition mainViewModel2Bean = new BeanDefinition(rootQualifier, nh.s_2.a(MainViewModel2.class), null, mainViewModel2Definition, factory, emptyList);
            DefinitionBinder.bind(mainViewModel2Bean, module, BeanDefinitionKt.indexKey(mainViewModel2Bean.getPrimaryType(), null, rootQualifier), false);

            WeatherViewModelDefinition weatherViewModelDefinition = WeatherViewModelDefinition.INSTANCE;
            // Requests for AddressesViewModel reach WeatherViewModelDefinition, even though the
            // names differ.
            BeanDefinition weatherBean = new BeanDefinition(rootQualifier, nh.s_2.a(AddressesViewModel.class), null, weatherViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(weatherBean, module, BeanDefinitionKt.indexKey(weatherBean.getPrimaryType(), null, rootQualifier), false);

            ViewModelWithParamsDefinition viewModelWithParamsDefinition = ViewModelWithParamsDefinition.INSTANCE;
            // PokemonDetailsFragmentViewModel is served by ViewModelWithParamsDefinition. Any
            // values a caller passes as parameters reach that definition on each build.
            BeanDefinition paramsBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonDetailsFragmentViewModel.class), null, viewModelWithParamsDefinition, factory, emptyList);
            DefinitionBinder.bind(paramsBean, module, BeanDefinitionKt.indexKey(paramsBean.getPrimaryType(), null, rootQualifier), false);

            LiveDataViewModelDefinition liveDataViewModelDefinition = LiveDataViewModelDefinition.INSTANCE;
            // This class is written fully qualified because
            // app.pokemon.detail.PokemonListViewModel is imported under the same simple name. The
            // two are different classes, so their index keys differ and the later cityList binding
            // does not collide with this one.
            BeanDefinition liveDataBean = new BeanDefinition(rootQualifier, nh.s_2.a(ads3.PokemonListViewModel.class), null, liveDataViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(liveDataBean, module, BeanDefinitionKt.indexKey(liveDataBean.getPrimaryType(), null, rootQualifier), false);

            ForecastFactoryViewModelDefinition forecastFactoryViewModelDefinition = ForecastFactoryViewModelDefinition.INSTANCE;
            BeanDefinition forecastFactoryBean = new BeanDefinition(rootQualifier, nh.s_2.a(DailyWeatherViewModel.class), null, forecastFactoryViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(forecastFactoryBean, module, BeanDefinitionKt.indexKey(forecastFactoryBean.getPrimaryType(), null, rootQualifier), false);

            CityListViewModelDefinition cityListViewModelDefinition = CityListViewModelDefinition.INSTANCE;
            // This is the imported app.pokemon.detail.PokemonListViewModel, which is distinct from
            // the ads3 class bound above.
            BeanDefinition cityListBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonListViewModel.class), null, cityListViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(cityListBean, module, BeanDefinitionKt.indexKey(cityListBean.getPrimaryType(), null, rootQualifier), false);

            ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
            BeanDefinition basicBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonWallpapersListViewModel.class), null, viewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(basicBean, module, BeanDefinitionKt.indexKey(basicBean.getPrimaryType(), null, rootQualifier), false);

            // ViewModelFactoryDefinition builds the preview's view model and needs an Integer in the
            // parameters. Without one it throws instead of returning a model, so every request for
            // this view model must pass that value.
            ViewModelFactoryDefinition viewModelFactoryDefinition = ViewModelFactoryDefinition.INSTANCE;
            // The Integer travels in each request's ParametersHolder. Since this is a factory, two
            // previews requested with different values get two separate models.
            BeanDefinition pokemonDetailBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonWallpapersPreviewViewModel.class), null, viewModelFactoryDefinition, factory, emptyList);
            DefinitionBinder.bind(pokemonDetailBean, module, BeanDefinitionKt.indexKey(pokemonDetailBean.getPrimaryType(), null, rootQualifier), false);

            FiltersViewModelDefinition filtersViewModelDefinition = FiltersViewModelDefinition.INSTANCE;
            BeanDefinition filtersBean = new BeanDefinition(rootQualifier, nh.s_2.a(FiltersViewModel.class), null, filtersViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(filtersBean, module, BeanDefinitionKt.indexKey(filtersBean.getPrimaryType(), null, rootQualifier), false);

            FlickrPhotosViewModelDefinition flickrPhotosViewModelDefinition = FlickrPhotosViewModelDefinition.INSTANCE;
            // FlickrPhotosViewModel, WindSpeedViewModel and the entries that follow are registered
            // in the same way: a root-scope factory keyed by the view model class alone.
            BeanDefinition flickrPhotosBean = new BeanDefinition(rootQualifier, nh.s_2.a(FlickrPhotosViewModel.class), null, flickrPhotosViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(flickrPhotosBean, module, BeanDefinitionKt.indexKey(flickrPhotosBean.getPrimaryType(), null, rootQualifier), false);

            WindSpeedViewModelDefinition windSpeedViewModelDefinition = WindSpeedViewModelDefinition.INSTANCE;
            BeanDefinition windSpeedBean = new BeanDefinition(rootQualifier, nh.s_2.a(WindSpeedViewModel.class), null, windSpeedViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(windSpeedBean, module, BeanDefinitionKt.indexKey(windSpeedBean.getPrimaryType(), null, rootQualifier), false);

            ContextViewModelDefinition contextViewModelDefinition = ContextViewModelDefinition.INSTANCE;
            // Requests for AirQualityViewModel reach ContextViewModelDefinition.
            BeanDefinition contextBean = new BeanDefinition(rootQualifier, nh.s_2.a(AirQualityViewModel.class), null, contextViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(contextBean, module, BeanDefinitionKt.indexKey(contextBean.getPrimaryType(), null, rootQualifier), false);

            ApplicationViewModelDefinition applicationViewModelDefinition = ApplicationViewModelDefinition.INSTANCE;
            // Requests for PokemonAbilityFragmentViewModel reach ApplicationViewModelDefinition,
            // while PokemonAbilityActivityViewModel below is served by SimpleViewModelDefinition.
            BeanDefinition applicationBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonAbilityFragmentViewModel.class), null, applicationViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(applicationBean, module, BeanDefinitionKt.indexKey(applicationBean.getPrimaryType(), null, rootQualifier), false);

            PairedInputViewModelDefinition pairedInputViewModelDefinition = PairedInputViewModelDefinition.INSTANCE;
            BeanDefinition pairedInputBean = new BeanDefinition(rootQualifier, nh.s_2.a(WeatherAlertViewModel.class), null, pairedInputViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(pairedInputBean, module, BeanDefinitionKt.indexKey(pairedInputBean.getPrimaryType(), null, rootQualifier), false);

            SimpleViewModelDefinition simpleViewModelDefinition = SimpleViewModelDefinition.INSTANCE;
            BeanDefinition simpleBean = new BeanDefinition(rootQualifier, nh.s_2.a(PokemonAbilityActivityViewModel.class), null, simpleViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(simpleBean, module, BeanDefinitionKt.indexKey(simpleBean.getPrimaryType(), null, rootQualifier), false);

            ServiceViewModelDefinition serviceViewModelDefinition = ServiceViewModelDefinition.INSTANCE;
            BeanDefinition serviceBean = new BeanDefinition(rootQualifier, nh.s_2.a(PopularWallpapersViewModel.class), null, serviceViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(serviceBean, module, BeanDefinitionKt.indexKey(serviceBean.getPrimaryType(), null, rootQualifier), false);

            LongParamViewModelDefinition longParamViewModelDefinition = LongParamViewModelDefinition.INSTANCE;
            // Requests for UvIndexViewModel reach LongParamViewModelDefinition.
            BeanDefinition longParamBean = new BeanDefinition(rootQualifier, nh.s_2.a(UvIndexViewModel.class), null, longParamViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(longParamBean, module, BeanDefinitionKt.indexKey(longParamBean.getPrimaryType(), null, rootQualifier), false);

            ExtraViewModelDefinition extraViewModelDefinition = ExtraViewModelDefinition.INSTANCE;
            BeanDefinition extraBean = new BeanDefinition(rootQualifier, nh.s_2.a(LikedPokemonWallpapersViewModel.class), null, extraViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(extraBean, module, BeanDefinitionKt.indexKey(extraBean.getPrimaryType(), null, rootQualifier), false);

            QuareViaViewModelDefinition quareViaViewModelDefinition = QuareViaViewModelDefinition.INSTANCE;
            // QuareViaViewModel is the last mapping saved. Order has no effect on lookups, because
            // each key is distinct.
            BeanDefinition quareViaBean = new BeanDefinition(rootQualifier, nh.s_2.a(QuareViaViewModel.class), null, quareViaViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(quareViaBean, module, BeanDefinitionKt.indexKey(quareViaBean.getPrimaryType(), null, rootQualifier), false);

            return dh.n_2.a;
        }
    }
}
