/*
 * Builds an AirQualityViewModel from a Koin scope and caller parameters. invoke reads a Long page
 * index and an Address2 from the parameters, and pulls Context, both repositories, billing,
 * feature-flag, remote-config and dispatcher instances from the scope. A missing parameter ends in
 * DefinitionParameterException, and any throwable is rethrown unchanged.
 */
package app.di;

import android.content.Context;

import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import address.Address2;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import airquality.AirQualityViewModel;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextViewModelDefinition extends Lambda implements Function2 {
    public static final ContextViewModelDefinition INSTANCE = new ContextViewModelDefinition();

    public ContextViewModelDefinition() {
        super(2);
    }

    /**
     * Parameters are matched by type, not position. The Long is checked first, so a call missing
     * both reports Long, and nothing beyond Context is resolved until both values are present.
     */
    @Override
    public final Object invoke(Object viewModel, Object parameters) {
        try {
            Scope scope = (Scope) viewModel;
            ParametersHolder holder = (ParametersHolder) parameters;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(holder, "parameters");
            Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            // A page index passed as an Integer is not a Long and fails this lookup, which ends in
            // the Long error below.
            Object orNull = holder.getOrNull(Reflection.getOrCreateKotlinClass(Long.class));
            if (orNull != null) {
                long pageIndex = ((Number) orNull).longValue();
                Object orNull2 = holder.getOrNull(Reflection.getOrCreateKotlinClass(Address2.class));
                if (orNull2 != null) {

                    Address2 address = (Address2) orNull2;
                    TimeZoneRepository timeZoneRepository = (TimeZoneRepository) scope.get(Reflection.getOrCreateKotlinClass(TimeZoneRepository.class), null, null);

                    WeatherRepository weatherRepository = (WeatherRepository) scope.get(Reflection.getOrCreateKotlinClass(WeatherRepository.class), null, null);

                    BillingManager billingManager = (BillingManager) scope.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);
                    FeatureFlagManager featureFlagManager = (FeatureFlagManager) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlagManager.class), null, null);
                    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, null);
                    // Repositories and managers come from singleton bindings, so every
                    // AirQualityViewModel shares them; only context, pageIndex and address vary
                    // per call.
                    return new AirQualityViewModel(context, pageIndex, address, timeZoneRepository, weatherRepository, billingManager, featureFlagManager, remoteConfigManager, dispatcher);
                }
                throw new DefinitionParameterException(TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\''));
            }
            throw new DefinitionParameterException(TypeDescriber.describeType(Long.class, new StringBuilder("No value found for type '"), '\''));
        } catch (Throwable thrown) {
            // Catches parameter errors and scope failures alike and rethrows them as-is, so
            // callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast never runs, so checked exceptions pass through without
        // wrapping.
        throw (T) thrown;
    }
}
