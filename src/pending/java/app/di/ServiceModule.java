package app.di;

import application.ApplicationViewModel;
import application.SimpleViewModel;
import basic.BasicViewModel;
import byid.IdViewModel;
import cities.CityListViewModel;
import cities.ParamsViewModel;
import contextual.ContextViewModel;
import detail.PokemonDetailViewModel;
import extra.ExtraViewModel;
import forecast.CityViewModel;
import forecast.ForecastViewModel;
import forecastfactory.ForecastFactoryViewModel;
import livedata.LiveDataViewModel;
import longparam.LongParamViewModel;
import multidep.MultiDepViewModel;
import noargs.EmptyViewModel;
import ads.internal.q7_2;
import page.PageViewModel;
import pairedinput.PairedInputViewModel;
import service.ServiceViewModel;
import toggle.BooleanViewModel;
import weather.WeatherViewModel;

/**
 * Registers every view model. All entries follow one pattern: root qualifier, no name, Factory
 * kind, empty list and flag false.
 */
public final class ServiceModule {
    /**
     * Built once, when ServiceModule is first initialized. ServiceModuleConfig.INSTANCE supplies
     * all the registrations below.
     */
    public static final jj.a_2 serviceModule = d0.b_2.h(false, ServiceModule.ServiceModuleConfig.INSTANCE, 1);

    public static final class ServiceModuleConfig extends nh.i_2 implements mh.l_2 {
        public static final ServiceModuleConfig INSTANCE = new ServiceModuleConfig();

        public ServiceModuleConfig() {
            super(1);
        }

        @Override
        public final Object o(Object obj) {
            jj.a_2 module = (jj.a_2) obj;
            q7_2.h(module, "$this$module");

            MultiDepViewModelDefinition multiDepViewModelDefinition = MultiDepViewModelDefinition.INSTANCE;
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            mj.a_2 scopeRegistry = mj.a_2.e;
            lj.b_2 rootQualifier = mj.a_2.f;
            // Every view model here is Factory, not Singleton. CoreModule uses Singleton for its
            // services and registers those through DefinitionRegistrar instead.
            fj.c_2 factory = fj.c_2.Factory;
            // The pairing is decided by the class passed here, not by the definition's name. Keep
            // each view model class with the definition that constructs it.
            fj.a_2 multiDepBean = new fj.a_2(rootQualifier, nh.s_2.a(MultiDepViewModel.class), null, multiDepViewModelDefinition, factory, emptyList);
            // The key comes from the bean's class with no name and the root qualifier, so two
            // entries for the same class would produce the same key. DefinitionBinder returns
            // nothing, so unlike CoreModule's singletons nothing is added to module.b here.
            DefinitionBinder.bind(multiDepBean, module, d1.d_2.e(multiDepBean.b, null, rootQualifier), false);

            CityViewModelDefinition cityViewModelDefinition = CityViewModelDefinition.INSTANCE;
            fj.a_2 cityBean = new fj.a_2(rootQualifier, nh.s_2.a(CityViewModel.class), null, cityViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(cityBean, module, d1.d_2.e(cityBean.b, null, rootQualifier), false);

            ForecastViewModelDefinition forecastViewModelDefinition = ForecastViewModelDefinition.INSTANCE;
            fj.a_2 forecastBean = new fj.a_2(rootQualifier, nh.s_2.a(ForecastViewModel.class), null, forecastViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(forecastBean, module, d1.d_2.e(forecastBean.b, null, rootQualifier), false);

            WeatherViewModelDefinition weatherViewModelDefinition = WeatherViewModelDefinition.INSTANCE;
            fj.a_2 weatherBean = new fj.a_2(rootQualifier, nh.s_2.a(WeatherViewModel.class), null, weatherViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(weatherBean, module, d1.d_2.e(weatherBean.b, null, rootQualifier), false);

            // ViewModelWithParamsDefinition builds ParamsViewModel; the names do not line up, so
            // move them together.
            ViewModelWithParamsDefinition viewModelWithParamsDefinition = ViewModelWithParamsDefinition.INSTANCE;
            fj.a_2 paramsBean = new fj.a_2(rootQualifier, nh.s_2.a(ParamsViewModel.class), null, viewModelWithParamsDefinition, factory, emptyList);
            DefinitionBinder.bind(paramsBean, module, d1.d_2.e(paramsBean.b, null, rootQualifier), false);

            LiveDataViewModelDefinition liveDataViewModelDefinition = LiveDataViewModelDefinition.INSTANCE;
            fj.a_2 liveDataBean = new fj.a_2(rootQualifier, nh.s_2.a(LiveDataViewModel.class), null, liveDataViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(liveDataBean, module, d1.d_2.e(liveDataBean.b, null, rootQualifier), false);

            ForecastFactoryViewModelDefinition forecastFactoryViewModelDefinition = ForecastFactoryViewModelDefinition.INSTANCE;
            fj.a_2 forecastFactoryBean = new fj.a_2(rootQualifier, nh.s_2.a(ForecastFactoryViewModel.class), null, forecastFactoryViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(forecastFactoryBean, module, d1.d_2.e(forecastFactoryBean.b, null, rootQualifier), false);

            CityListViewModelDefinition cityListViewModelDefinition = CityListViewModelDefinition.INSTANCE;
            fj.a_2 cityListBean = new fj.a_2(rootQualifier, nh.s_2.a(CityListViewModel.class), null, cityListViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(cityListBean, module, d1.d_2.e(cityListBean.b, null, rootQualifier), false);

            // ViewModelDefinition builds BasicViewModel, despite the generic name.
            ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
            fj.a_2 basicBean = new fj.a_2(rootQualifier, nh.s_2.a(BasicViewModel.class), null, viewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(basicBean, module, d1.d_2.e(basicBean.b, null, rootQualifier), false);

            // ViewModelFactoryDefinition builds PokemonDetailViewModel and needs an Integer in the
            // parameters. Without one it throws instead of returning a model, so every request for
            // this view model must pass that value.
            ViewModelFactoryDefinition viewModelFactoryDefinition = ViewModelFactoryDefinition.INSTANCE;
            fj.a_2 pokemonDetailBean = new fj.a_2(rootQualifier, nh.s_2.a(PokemonDetailViewModel.class), null, viewModelFactoryDefinition, factory, emptyList);
            DefinitionBinder.bind(pokemonDetailBean, module, d1.d_2.e(pokemonDetailBean.b, null, rootQualifier), false);

            EmptyViewModelDefinition emptyViewModelDefinition = EmptyViewModelDefinition.INSTANCE;
            fj.a_2 emptyBean = new fj.a_2(rootQualifier, nh.s_2.a(EmptyViewModel.class), null, emptyViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(emptyBean, module, d1.d_2.e(emptyBean.b, null, rootQualifier), false);

            BooleanViewModelDefinition booleanViewModelDefinition = BooleanViewModelDefinition.INSTANCE;
            fj.a_2 booleanBean = new fj.a_2(rootQualifier, nh.s_2.a(BooleanViewModel.class), null, booleanViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(booleanBean, module, d1.d_2.e(booleanBean.b, null, rootQualifier), false);

            PageViewModelDefinition pageViewModelDefinition = PageViewModelDefinition.INSTANCE;
            fj.a_2 pageBean = new fj.a_2(rootQualifier, nh.s_2.a(PageViewModel.class), null, pageViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(pageBean, module, d1.d_2.e(pageBean.b, null, rootQualifier), false);

            ContextViewModelDefinition contextViewModelDefinition = ContextViewModelDefinition.INSTANCE;
            fj.a_2 contextBean = new fj.a_2(rootQualifier, nh.s_2.a(ContextViewModel.class), null, contextViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(contextBean, module, d1.d_2.e(contextBean.b, null, rootQualifier), false);

            ApplicationViewModelDefinition applicationViewModelDefinition = ApplicationViewModelDefinition.INSTANCE;
            fj.a_2 applicationBean = new fj.a_2(rootQualifier, nh.s_2.a(ApplicationViewModel.class), null, applicationViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(applicationBean, module, d1.d_2.e(applicationBean.b, null, rootQualifier), false);

            PairedInputViewModelDefinition pairedInputViewModelDefinition = PairedInputViewModelDefinition.INSTANCE;
            fj.a_2 pairedInputBean = new fj.a_2(rootQualifier, nh.s_2.a(PairedInputViewModel.class), null, pairedInputViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(pairedInputBean, module, d1.d_2.e(pairedInputBean.b, null, rootQualifier), false);

            SimpleViewModelDefinition simpleViewModelDefinition = SimpleViewModelDefinition.INSTANCE;
            fj.a_2 simpleBean = new fj.a_2(rootQualifier, nh.s_2.a(SimpleViewModel.class), null, simpleViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(simpleBean, module, d1.d_2.e(simpleBean.b, null, rootQualifier), false);

            ServiceViewModelDefinition serviceViewModelDefinition = ServiceViewModelDefinition.INSTANCE;
            fj.a_2 serviceBean = new fj.a_2(rootQualifier, nh.s_2.a(ServiceViewModel.class), null, serviceViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(serviceBean, module, d1.d_2.e(serviceBean.b, null, rootQualifier), false);

            LongParamViewModelDefinition longParamViewModelDefinition = LongParamViewModelDefinition.INSTANCE;
            fj.a_2 longParamBean = new fj.a_2(rootQualifier, nh.s_2.a(LongParamViewModel.class), null, longParamViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(longParamBean, module, d1.d_2.e(longParamBean.b, null, rootQualifier), false);

            ExtraViewModelDefinition extraViewModelDefinition = ExtraViewModelDefinition.INSTANCE;
            fj.a_2 extraBean = new fj.a_2(rootQualifier, nh.s_2.a(ExtraViewModel.class), null, extraViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(extraBean, module, d1.d_2.e(extraBean.b, null, rootQualifier), false);

            // A new view model needs all three lines: definition, bean with its own class, and
            // bind with a key built from bean.b.
            IdViewModelDefinition idViewModelDefinition = IdViewModelDefinition.INSTANCE;
            fj.a_2 idBean = new fj.a_2(rootQualifier, nh.s_2.a(IdViewModel.class), null, idViewModelDefinition, factory, emptyList);
            DefinitionBinder.bind(idBean, module, d1.d_2.e(idBean.b, null, rootQualifier), false);

            return dh.n_2.a;
        }
    }
}
