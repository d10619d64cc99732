/*
 * Builds a UvIndexViewModel from two parameters passed to m, a Long and an Address2, plus a
 * Context, two repositories, BillingManager, FeatureFlagManager, RemoteConfigManager and a
 * dispatcher from the scope. Each missing parameter raises DefinitionParameterException with a
 * message naming its type, and the catch rethrows every failure as the original object.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import android.content.Context;

import address.Address2;
import ads.BillingManager;
import ads.FeatureFlagManager;
import ads.RemoteConfigManager;
import app.util2.s_2;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;
import app.ui.state.UvIndexViewModel;

public final class LongParamViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final LongParamViewModelDefinition INSTANCE = new LongParamViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object parameters) {
		try {
			// The Context is fetched before the parameters are checked, so a missing Context fails
			// first even when the parameters are also absent.
			Context context = (Context) ((Scope) $this$viewModel).get(s_2.a(Context.class), null,
					null);
			Object longParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Long.class));
			if (longParameter == null) {
				String describeType = TypeDescriber.describeType(Long.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			// The value is read as a Number and widened or kept as long; for example 42L stays 42.
			long longValue = ((Number) longParameter).longValue();
			Object addressParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Address2.class));
			if (addressParameter == null) {
				String describeType = TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			// Unlike the Long, the Address2 is cast directly, so the matched parameter is passed
			// to the view model as the same object.
			Address2 address2 = (Address2) addressParameter;
			Object timeZoneRepository = ((Scope) $this$viewModel).get(s_2.a(TimeZoneRepository.class), null, null);
			Object weatherRepository = ((Scope) $this$viewModel).get(s_2.a(WeatherRepository.class), null, null);
			Object billingManager = ((Scope) $this$viewModel).get(s_2.a(BillingManager.class), null, null);
			Object featureFlagManager = ((Scope) $this$viewModel).get(s_2.a(FeatureFlagManager.class), null, null);
			Object remoteConfigManager = ((Scope) $this$viewModel).get(s_2.a(RemoteConfigManager.class), null, null);
			Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
			return new UvIndexViewModel(context, longValue, address2, (TimeZoneRepository) timeZoneRepository,
					(WeatherRepository) weatherRepository, (BillingManager) billingManager,
					(FeatureFlagManager) featureFlagManager, (RemoteConfigManager) remoteConfigManager,
					(CoroutineDispatcher) dispatcher);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public LongParamViewModelDefinition() {
		super(2);
	}

	/**
	 * Erasure makes the cast unchecked, letting the caught throwable leave m without a throws
	 * clause or a wrapper.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
