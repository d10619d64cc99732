/*
 * Koin viewModel definition that builds DailyWeatherViewModel. It takes an Address2 and a Long
 * from the caller's parameters and five dependencies from the scope. A missing parameter raises
 * DefinitionParameterException. Every throwable from the body is rethrown unchanged through
 * sneakyThrow.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import address.Address2;
import app.flickr.HolidayRepository;
import app.flickr.NativeAdsRepository;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import app.pokemon.list.DailyWeatherViewModel;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ForecastFactoryViewModelDefinition extends i_2 implements p_2 {
    public static final ForecastFactoryViewModelDefinition INSTANCE = new ForecastFactoryViewModelDefinition();

    public ForecastFactoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object m(Object receiver, Object argument) {
        try {
            Scope scope = (Scope) receiver;
            ParametersHolder parameters = (ParametersHolder) argument;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(parameters, "parameters");
            // Parameters are found by type, not by position, so callers may pass the Address2 and
            // the Long in either order.
            Object addressValue = parameters.getOrNull(s_2.a(Address2.class));
            if (addressValue == null) {
                // The message starts with "No value found for type '". TypeDescriber completes it
                // from Address2.class and is handed the closing quote character.
                String message = TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            Address2 address2 = (Address2) addressValue;
            // The value must match the Long lookup. For example, a caller passing the Integer 5
            // instead of 5L lands in the exception branch below.
            Object longArgument = parameters.getOrNull(s_2.a(Long.class));
            if (longArgument == null) {
                String message = TypeDescriber.describeType(Long.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // The scope lookups run only after both parameters have passed their checks. A missing
            // parameter therefore fails before any repository is resolved or created.
            return new DailyWeatherViewModel(address2, ((Number) longArgument).longValue(), (WeatherRepository) scope.get(s_2.a(WeatherRepository.class), null, null), (TimeZoneRepository) scope.get(s_2.a(TimeZoneRepository.class), null, null), (HolidayRepository) scope.get(s_2.a(HolidayRepository.class), null, null), (NativeAdsRepository) scope.get(s_2.a(NativeAdsRepository.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
        } catch (Throwable throwable) {
            // Koin's own exceptions, including DefinitionParameterException, come out with their
            // original type and are not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
