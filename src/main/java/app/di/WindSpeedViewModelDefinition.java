/*
 * Builds a WindSpeedViewModel from a Koin scope and caller parameters. It needs an Address2 and a
 * Long page index from the caller; everything else comes from the scope. Parameter checks are
 * spread between scope lookups, so a bad call may still create some singletons first. Missing
 * parameters end in DefinitionParameterException, and every throwable is rethrown unchanged.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import ads.SettingsManager;
import address.Address2;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import app.ui.windspeed.WindSpeedViewModel;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WindSpeedViewModelDefinition extends Lambda implements Function2 {
    public static final WindSpeedViewModelDefinition INSTANCE = new WindSpeedViewModelDefinition();

    public WindSpeedViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewModel, Object parameters) {
        try {
            Scope scope = (Scope) viewModel;
            ParametersHolder holder = (ParametersHolder) parameters;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(holder, "parameters");
            // Context and SettingsManager are resolved before any parameter is checked. A call
            // lacking Address2 therefore still creates the SettingsManager singleton, and with it
            // SharedPreferences, FeatureFlagManager and the dispatcher, on its first use.
            Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            SettingsManager settingsManager = (SettingsManager) scope.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            // Address2 is checked before Long, so a call missing both reports Address2.
            Object orNull = holder.getOrNull(Reflection.getOrCreateKotlinClass(Address2.class));
            if (orNull != null) {
                Address2 address = (Address2) orNull;
                TimeZoneRepository timeZoneRepository = (TimeZoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimeZoneRepository.class), null, null);

                WeatherRepository weatherRepository = (WeatherRepository) scope.get(Reflection.getOrCreateKotlinClass(WeatherRepository.class), null, null);

                SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                BillingManager billingManager = (BillingManager) scope.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);

                FeatureFlagManager featureFlagManager = (FeatureFlagManager) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlagManager.class), null, null);
                // The Long is looked up only after both repositories, preferences, billing and
                // feature flags are resolved. A missing page index is therefore reported after
                // those singletons already exist.
                Object orNull2 = holder.getOrNull(Reflection.getOrCreateKotlinClass(Long.class));
                if (orNull2 != null) {
                    // Any Long is accepted, including zero or negative values; no range check is
                    // done here.
                    long pageIndex = ((Number) orNull2).longValue();
                    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, null);
                    // The constructor order differs from the lookup order: pageIndex goes ninth,
                    // after featureFlagManager. SharedPreferences is passed directly as well as
                    // inside settingsManager, and both refer to the same singleton.
                    return new WindSpeedViewModel(context, settingsManager, address, timeZoneRepository, weatherRepository, preferences, billingManager, featureFlagManager, pageIndex, remoteConfigManager, dispatcher);
                }
                throw new DefinitionParameterException(TypeDescriber.describeType(Long.class, new StringBuilder("No value found for type '"), '\''));
            }
            throw new DefinitionParameterException(TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\''));
        } catch (Throwable thrown) {
            // Parameter errors and scope failures propagate with their original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
