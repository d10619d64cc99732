/*
 * Builds a WeatherAlertViewModel from two parameters passed to m, an Address2 and an Alert, plus a
 * TimeZoneRepository, WikipediaRepository and dispatcher from the scope. The parameters are
 * checked first, so a missing one fails before any scope lookup runs; the Address2 check comes
 * before the Alert check, so when both are absent the message names Address2.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import address.Address2;
import app.ui2.WeatherAlertViewModel;
import app.util2.s_2;
import app.flickr.TimeZoneRepository;
import app.flickr.WikipediaRepository;
import app.model.weather.Alert;

public final class PairedInputViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final PairedInputViewModelDefinition INSTANCE = new PairedInputViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object parameters) {
		try {
			Object addressParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Address2.class));
			if (addressParameter == null) {
				String describeType = TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			Address2 address2 = (Address2) addressParameter;
			Object alertParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Alert.class));
			if (alertParameter == null) {
				String describeType = TypeDescriber.describeType(Alert.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			// The Alert is cast without conversion and handed to the view model as supplied.
			Alert alert = (Alert) alertParameter;
			Object timeZoneRepository = ((Scope) $this$viewModel).get(s_2.a(TimeZoneRepository.class), null, null);
			Object wikipediaRepository = ((Scope) $this$viewModel).get(s_2.a(WikipediaRepository.class), null, null);
			Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
			return new WeatherAlertViewModel(address2, alert, (TimeZoneRepository) timeZoneRepository,
					(WikipediaRepository) wikipediaRepository, (CoroutineDispatcher) dispatcher);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public PairedInputViewModelDefinition() {
		super(2);
	}

	/**
	 * Because T is erased, this throws the caught object itself, so callers see the original
	 * DefinitionParameterException or Koin error rather than a wrapper.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
