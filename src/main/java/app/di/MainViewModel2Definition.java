/*
 * Koin viewModel definition that builds MainViewModel2 from one caller parameter, an Address2, and
 * nine dependencies from the scope. A missing Address2 raises DefinitionParameterException. Every
 * throwable from the body is rethrown with its original type through sneakyThrow.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import ads.PurchaseStateManager;
import ads.RemoteConfigManager;
import ads.SettingsManager;
import address.Address2;
import app.flickr.HolidayRepository;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import app.mainscreen.MainViewModel2;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel2Definition extends i_2 implements p_2 {
    public static final MainViewModel2Definition INSTANCE = new MainViewModel2Definition();

    public MainViewModel2Definition() {
        super(2);
    }

    @Override
    public Object m(Object receiver, Object argument) {
        try {
            Scope scope = (Scope) receiver;
            ParametersHolder parameters = (ParametersHolder) argument;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(parameters, "parameters");
            // Only the Address2 parameter is read. Other values the caller passes are ignored,
            // because lookup is by type and not by position.
            Object addressValue = parameters.getOrNull(s_2.a(Address2.class));
            if (addressValue == null) {
                // TypeDescriber completes the "No value found for type '" message from
                // Address2.class and is given the closing quote character.
                String message = TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // All nine dependencies are resolved by type, with no qualifier, only after the
            // Address2 check has passed. The first missing binding, taken left to right, makes
            // Koin throw and stops the remaining lookups.
            return new MainViewModel2((Address2) addressValue, (WeatherRepository) scope.get(s_2.a(WeatherRepository.class), null, null), (PokemonRepository) scope.get(s_2.a(PokemonRepository.class), null, null), (TimeZoneRepository) scope.get(s_2.a(TimeZoneRepository.class), null, null), (HolidayRepository) scope.get(s_2.a(HolidayRepository.class), null, null), (NativeAdsRepository) scope.get(s_2.a(NativeAdsRepository.class), null, null), (RemoteConfigManager) scope.get(s_2.a(RemoteConfigManager.class), null, null), (SettingsManager) scope.get(s_2.a(SettingsManager.class), null, null), (PurchaseStateManager) scope.get(s_2.a(PurchaseStateManager.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
        } catch (Throwable throwable) {
            // Koin errors and DefinitionParameterException come through without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable escapes as it is. The
        // RuntimeException return type only serves the throw sneakyThrow(...) call site.
        throw (T) thrown;
    }
}
