/*
 * Declares the contents of the app's Koin module. invoke receives the Module being built and adds
 * one binding per type. Every binding sits in the root scope with no qualifier and no secondary
 * types. Each block pairs a class with the stateless lambda that builds it, derives the index key,
 * and hands both to DefinitionRegistrar for singletons or to DefinitionBinder for the one factory,
 * SwipeAnimationManager. Lambdas registered later, such as SettingsManagerDefinition, pull types
 * registered here (SharedPreferences, FeatureFlagManager, CoroutineDispatcher) back out of the
 * scope, so the bindings form one dependency graph.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.definition.BeanDefinitionKt;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.valletec.galretor.manager.PageViewCountManager;
import com.valletec.galretor.manager.SwipeAnimationManager;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RandomStringGenerator;
import ads.RemoteConfigManager;
import ads.RewardedAdsManager;
import ads.SettingsManager;
import ads.TextToSpeechManager;
import ads.TrialManager;
import ads.UpdateDialogManager;
import app.flickr.FlickrPhotoRepository;
import app.flickr.HolidayRepository;
import app.flickr.LocationRepository;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import app.flickr.WikipediaRepository;
import app.pokemon.paging.AWWeatherDataSource;
import app.pokemon.paging.OwmWeatherDataSource;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.functions.Function1;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import ads.internal.q7_2;

/**
 * Arity-one Kotlin lambda, so it can serve as the module DSL body that ModuleDSLKt.module calls on
 * the Module it builds.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Holds no state, so AppModule can share this single instance.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    /**
     * Takes the Module as its only argument and mutates it in place. The return value is only the
     * Unit that the Function1 contract needs.
     */
    @Override
    public final Object invoke(Object obj) {
        // The DSL passes the Module under construction as the lambda receiver, which is why the
        // check below names it "$this$module".
        Module module = (Module) obj;
        q7_2.h(module, "$this$module");
        // Singletons are also collected for eager creation when the module is created at start.
        LocationProviderDefinition locationRepositoryDefinition = LocationProviderDefinition.INSTANCE;
        // A Singleton binding yields one instance per Koin container, and every later get of that
        // type reuses it.
        Kind singleton = Kind.Singleton;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // Every binding here uses the root scope qualifier, which is also folded into each index
        // key below.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No secondary types, so each bean can be looked up only by its exact primary class;
        // asking for a supertype or interface finds nothing from this module.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // BeanDefinition arguments in order: scope qualifier, primary class, null binding
        // qualifier, the building lambda, kind, and secondary types.
        BeanDefinition locationRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(LocationRepository.class), null, locationRepositoryDefinition, singleton, secondaryTypes);
        // The index key is built from the primary type, a null qualifier and the root scope.
        // Registering the same class twice here would produce the same key. The returned
        // SingleInstanceFactory is what would be queued for eager creation.
        SingleInstanceFactory locationRepositoryFactory = DefinitionRegistrar.register(locationRepositoryBean, module, BeanDefinitionKt.indexKey(locationRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        // AppModule builds the module with false, so this branch and every copy of it below is
        // skipped. If the flag were set, each singleton would be created at start, and its
        // dependencies, such as the Context that Geocoder needs, would have to resolve at that
        // moment.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(locationRepositoryFactory);
        }
        // WeatherRepository singleton built by ComposedRepositoryDefinition. Both the air quality
        // and wind speed view model definitions resolve it, so they share one instance.
        ComposedRepositoryDefinition weatherRepositoryDefinition = ComposedRepositoryDefinition.INSTANCE;
        BeanDefinition weatherRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(WeatherRepository.class), null, weatherRepositoryDefinition, singleton, secondaryTypes);
        SingleInstanceFactory weatherRepositoryFactory = DefinitionRegistrar.register(weatherRepositoryBean, module, BeanDefinitionKt.indexKey(weatherRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(weatherRepositoryFactory);
        }
        // PokemonRepository singleton, built by ContentRepositoryDefinition's lambda rather than
        // one named after the type.
        ContentRepositoryDefinition pokemonRepositoryDefinition = ContentRepositoryDefinition.INSTANCE;
        BeanDefinition pokemonRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PokemonRepository.class), null, pokemonRepositoryDefinition, singleton, secondaryTypes);
        SingleInstanceFactory pokemonRepositoryFactory = DefinitionRegistrar.register(pokemonRepositoryBean, module, BeanDefinitionKt.indexKey(pokemonRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(pokemonRepositoryFactory);
        }
        // One shared SharedPreferences instance, built by PreferencesDefinition. SettingsManager,
        // SwipeAnimationManager and WindSpeedViewModel all get this same object from the scope.
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        BeanDefinition preferencesBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, preferencesDefinition, singleton, secondaryTypes);
        SingleInstanceFactory preferencesFactory = DefinitionRegistrar.register(preferencesBean, module, BeanDefinitionKt.indexKey(preferencesBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(preferencesFactory);
        }
        // AWWeatherDataSource gets its own key, separate from OwmWeatherDataSource below. Each
        // must be requested by its own class.
        AWWeatherDataSourceDefinition awDataSourceDefinition = AWWeatherDataSourceDefinition.INSTANCE;
        BeanDefinition awDataSourceBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AWWeatherDataSource.class), null, awDataSourceDefinition, singleton, secondaryTypes);
        SingleInstanceFactory awDataSourceFactory = DefinitionRegistrar.register(awDataSourceBean, module, BeanDefinitionKt.indexKey(awDataSourceBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(awDataSourceFactory);
        }
        // OwmWeatherDataSource singleton, built by OwmWeatherDataSourceDefinition.
        OwmWeatherDataSourceDefinition owmDataSourceDefinition = OwmWeatherDataSourceDefinition.INSTANCE;
        BeanDefinition owmDataSourceBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(OwmWeatherDataSource.class), null, owmDataSourceDefinition, singleton, secondaryTypes);
        SingleInstanceFactory owmDataSourceFactory = DefinitionRegistrar.register(owmDataSourceBean, module, BeanDefinitionKt.indexKey(owmDataSourceBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(owmDataSourceFactory);
        }
        // SettingsManager singleton. Its lambda resolves SharedPreferences, FeatureFlagManager and
        // CoroutineDispatcher, each of which is also registered in this method as a singleton.
        SettingsManagerDefinition settingsManagerDefinition = SettingsManagerDefinition.INSTANCE;
        BeanDefinition settingsManagerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsManager.class), null, settingsManagerDefinition, singleton, secondaryTypes);
        SingleInstanceFactory settingsManagerFactory = DefinitionRegistrar.register(settingsManagerBean, module, BeanDefinitionKt.indexKey(settingsManagerBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(settingsManagerFactory);
        }
        // FlickrPhotoRepository singleton. FlickrPhotosViewModelDefinition pulls this instance
        // when building its view model.
        FlickrPhotoRepositoryDefinition flickrRepositoryDefinition = FlickrPhotoRepositoryDefinition.INSTANCE;
        BeanDefinition flickrRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(FlickrPhotoRepository.class), null, flickrRepositoryDefinition, singleton, secondaryTypes);
        SingleInstanceFactory flickrRepositoryFactory = DefinitionRegistrar.register(flickrRepositoryBean, module, BeanDefinitionKt.indexKey(flickrRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(flickrRepositoryFactory);
        }
        // TimeZoneRepository singleton, shared by the air quality and wind speed view models.
        TimeZoneRepositoryDefinition timeZoneRepositoryDefinition = TimeZoneRepositoryDefinition.INSTANCE;
        BeanDefinition timeZoneRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TimeZoneRepository.class), null, timeZoneRepositoryDefinition, singleton, secondaryTypes);
        SingleInstanceFactory timeZoneRepositoryFactory = DefinitionRegistrar.register(timeZoneRepositoryBean, module, BeanDefinitionKt.indexKey(timeZoneRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(timeZoneRepositoryFactory);
        }
        // RemoteConfigManager singleton, built by ApiClientDefinition's lambda.
        ApiClientDefinition remoteConfigManagerDefinition = ApiClientDefinition.INSTANCE;
        BeanDefinition remoteConfigManagerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, remoteConfigManagerDefinition, singleton, secondaryTypes);
        SingleInstanceFactory remoteConfigManagerFactory = DefinitionRegistrar.register(remoteConfigManagerBean, module, BeanDefinitionKt.indexKey(remoteConfigManagerBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(remoteConfigManagerFactory);
        }
        // SwipeAnimationManager is the one binding here that is not a singleton. Its lambda needs
        // an AnimationConfig passed in by each caller.
        SwipeAnimationManagerFactory swipeAnimationDefinition = SwipeAnimationManagerFactory.INSTANCE;
        // Factory kind: each get runs SwipeAnimationManagerFactory again and returns a new
        // manager, so callers can pass different configs.
        Kind factory = Kind.Factory;
        BeanDefinition swipeAnimationBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SwipeAnimationManager.class), null, swipeAnimationDefinition, factory, secondaryTypes);
        // Goes through DefinitionBinder instead of DefinitionRegistrar, and no factory object is
        // kept. It therefore never joins the eager list; creating it at start would also fail for
        // lack of an AnimationConfig parameter.
        DefinitionBinder.bind(swipeAnimationBean, module, BeanDefinitionKt.indexKey(swipeAnimationBean.getPrimaryType(), null, rootQualifier), false);
        // Geocoder singleton. GeocoderDefinition resolves a Context from the scope when it builds
        // it, so the Geocoder can only be created where Context is resolvable.
        GeocoderDefinition geocoderDefinition = GeocoderDefinition.INSTANCE;
        BeanDefinition geocoderBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Geocoder.class), null, geocoderDefinition, singleton, secondaryTypes);
        SingleInstanceFactory geocoderFactory = DefinitionRegistrar.register(geocoderBean, module, BeanDefinitionKt.indexKey(geocoderBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(geocoderFactory);
        }
        // HolidayRepository singleton, built by HolidayRepositoryDefinition.
        HolidayRepositoryDefinition holidayRepositoryDefinition = HolidayRepositoryDefinition.INSTANCE;
        BeanDefinition holidayRepositoryBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HolidayRepository.class), null, holidayRepositoryDefinition, singleton, secondaryTypes);
        SingleInstanceFactory holidayRepositoryFactory = DefinitionRegistrar.register(holidayRepositoryBean, module, BeanDefinitionKt.indexKey(holidayRepositoryBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(holidayRepositoryFactory);
        }
        // Singleton of type v9.c_2, built by RemoteConfigInitDefinition's lambda.
        RemoteConfigInitDefinition remoteConfigClientDefinition = RemoteConfigInitDefinition.INSTANCE;
        BeanDefinition remoteConfigClientBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(v9.c_2.class), null, remoteConfigClientDefinition, singleton, secondaryTypes);
        SingleInstanceFactory remoteConfigClientFactory = DefinitionRegistrar.register(remoteConfigClientBean, module, BeanDefinitionKt.indexKey(remoteConfigClientBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(remoteConfigClientFactory);
        }
        // One CoroutineDispatcher shared by SettingsManager, the air quality view model and the
        // wind speed view model. Swapping this binding changes where all of them run their work.
        DispatcherDefinition dispatcherDefinition = DispatcherDefinition.INSTANCE;
        BeanDefinition dispatcherBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, dispatcherDefinition, singleton, secondaryTypes);
        SingleInstanceFactory dispatcherFactory = DefinitionRegistrar.register(dispatcherBean, module, BeanDefinitionKt.indexKey(dispatcherBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(dispatcherFactory);
        }
        // Singleton of type zg.c_2, built by TrialyClientDefinition's lambda.
        TrialyClientDefinition trialyClientDefinition = TrialyClientDefinition.INSTANCE;
        BeanDefinition trialyClientBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(zg.c_2.class), null, trialyClientDefinition, singleton, secondaryTypes);
        SingleInstanceFactory trialyClientFactory = DefinitionRegistrar.register(trialyClientBean, module, BeanDefinitionKt.indexKey(trialyClientBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(trialyClientFactory);
        }
        // TrialManager singleton, built by RepositoryDefinition.
        RepositoryDefinition trialManagerDefinition = RepositoryDefinition.INSTANCE;
        BeanDefinition trialManagerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TrialManager.class), null, trialManagerDefinition, singleton, secondaryTypes);
        SingleInstanceFactory trialManagerFactory = DefinitionRegistrar.register(trialManagerBean, module, BeanDefinitionKt.indexKey(trialManagerBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(trialManagerFactory);
        }
        // BillingManager singleton, built by ContextServiceDefinition and resolved by both weather
        // view model definitions.
        ContextServiceDefinition billingManagerDefinition = ContextServiceDefinition.INSTANCE;
        BeanDefinition billingManagerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BillingManager.class), null, billingManagerDefinition, singleton, secondaryTypes);
        SingleInstanceFactory billingManagerFactory = DefinitionRegistrar.register(billingManagerBean, module, BeanDefinitionKt.indexKey(billingManagerBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(billingManagerFactory);
        }
        // PurchaseStateManager singleton, built by CompositeServiceDefinition.
        CompositeServiceDefinition purchaseStateDefinition = CompositeServiceDefinition.INSTANCE;
        BeanDefinition purchaseStateBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PurchaseStateManager.class), null, purchaseStateDefinition, singleton, secondaryTypes);
        SingleInstanceFactory purchaseStateFactory = DefinitionRegistrar.register(purchaseStateBean, module, BeanDefinitionKt.indexKey(purchaseStateBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(purchaseStateFactory);
        }
        // NativeAdsRepository singleton, built by RepositoryDefinition2.
        RepositoryDefinition2 nativeAdsDefinition = RepositoryDefinition2.INSTANCE;
        BeanDefinition nativeAdsBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(NativeAdsRepository.class), null, nativeAdsDefinition, singleton, secondaryTypes);
        SingleInstanceFactory nativeAdsFactory = DefinitionRegistrar.register(nativeAdsBean, module, BeanDefinitionKt.indexKey(nativeAdsBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(nativeAdsFactory);
        }
        // PageViewCountManager singleton, built by PageViewCountDefinition.
        PageViewCountDefinition pageViewCountDefinition = PageViewCountDefinition.INSTANCE;
        BeanDefinition pageViewCountBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PageViewCountManager.class), null, pageViewCountDefinition, singleton, secondaryTypes);
        SingleInstanceFactory pageViewCountFactory = DefinitionRegistrar.register(pageViewCountBean, module, BeanDefinitionKt.indexKey(pageViewCountBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(pageViewCountFactory);
        }
        // FeatureFlagManager singleton, built by PreferencesStoreDefinition2. SettingsManager and
        // both weather view models receive this instance.
        PreferencesStoreDefinition2 featureFlagDefinition = PreferencesStoreDefinition2.INSTANCE;
        BeanDefinition featureFlagBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(FeatureFlagManager.class), null, featureFlagDefinition, singleton, secondaryTypes);
        SingleInstanceFactory featureFlagFactory = DefinitionRegistrar.register(featureFlagBean, module, BeanDefinitionKt.indexKey(featureFlagBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(featureFlagFactory);
        }
        // InterstitialAdsManager singleton, built by LocalStoreDefinition.
        LocalStoreDefinition interstitialAdsDefinition = LocalStoreDefinition.INSTANCE;
        BeanDefinition interstitialAdsBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(InterstitialAdsManager.class), null, interstitialAdsDefinition, singleton, secondaryTypes);
        SingleInstanceFactory interstitialAdsFactory = DefinitionRegistrar.register(interstitialAdsBean, module, BeanDefinitionKt.indexKey(interstitialAdsBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(interstitialAdsFactory);
        }
        // One Moshi instance for the whole container, built by ConverterDefinition.
        ConverterDefinition serializerDefinition = ConverterDefinition.INSTANCE;
        BeanDefinition serializerBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, serializerDefinition, singleton, secondaryTypes);
        SingleInstanceFactory serializerFactory = DefinitionRegistrar.register(serializerBean, module, BeanDefinitionKt.indexKey(serializerBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(serializerFactory);
        }
        // WikipediaRepository singleton, built by WeatherApiRepositoryDefinition's lambda.
        WeatherApiRepositoryDefinition wikipediaDefinition = WeatherApiRepositoryDefinition.INSTANCE;
        BeanDefinition wikipediaBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(WikipediaRepository.class), null, wikipediaDefinition, singleton, secondaryTypes);
        SingleInstanceFactory wikipediaFactory = DefinitionRegistrar.register(wikipediaBean, module, BeanDefinitionKt.indexKey(wikipediaBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(wikipediaFactory);
        }
        // RandomStringGenerator singleton, built by PlainStoreDefinition.
        PlainStoreDefinition randomStringDefinition = PlainStoreDefinition.INSTANCE;
        BeanDefinition randomStringBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RandomStringGenerator.class), null, randomStringDefinition, singleton, secondaryTypes);
        SingleInstanceFactory randomStringFactory = DefinitionRegistrar.register(randomStringBean, module, BeanDefinitionKt.indexKey(randomStringBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(randomStringFactory);
        }
        // TextToSpeechManager singleton, built by TextToSpeechManagerDefinition.
        TextToSpeechManagerDefinition textToSpeechDefinition = TextToSpeechManagerDefinition.INSTANCE;
        BeanDefinition textToSpeechBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TextToSpeechManager.class), null, textToSpeechDefinition, singleton, secondaryTypes);
        SingleInstanceFactory textToSpeechFactory = DefinitionRegistrar.register(textToSpeechBean, module, BeanDefinitionKt.indexKey(textToSpeechBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(textToSpeechFactory);
        }
        // RewardedAdsManager singleton, built by PreferencesStoreDefinition3.
        PreferencesStoreDefinition3 rewardedAdsDefinition = PreferencesStoreDefinition3.INSTANCE;
        BeanDefinition rewardedAdsBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RewardedAdsManager.class), null, rewardedAdsDefinition, singleton, secondaryTypes);
        SingleInstanceFactory rewardedAdsFactory = DefinitionRegistrar.register(rewardedAdsBean, module, BeanDefinitionKt.indexKey(rewardedAdsBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(rewardedAdsFactory);
        }
        // UpdateDialogManager is registered as a singleton even though the lambda building it is
        // named PrefsStoreFactory.
        PrefsStoreFactory updateDialogDefinition = PrefsStoreFactory.INSTANCE;
        BeanDefinition updateDialogBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(UpdateDialogManager.class), null, updateDialogDefinition, singleton, secondaryTypes);
        SingleInstanceFactory updateDialogFactory = DefinitionRegistrar.register(updateDialogBean, module, BeanDefinitionKt.indexKey(updateDialogBean.getPrimaryType(), null, rootQualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(updateDialogFactory);
        }
        // All bindings are stored on the module itself; the Unit return only satisfies the
        // Function1 contract.
        return Unit.INSTANCE;
    }
}
