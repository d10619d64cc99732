/*
 * Builds a PokemonAbilityFragmentViewModel: m takes the Application, the two repositories and the
 * dispatcher from the Koin scope, and an Integer from the parameters passed to m. A missing
 * Integer stops creation with DefinitionParameterException; the catch block passes that and any
 * other failure up unchanged through rethrow.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import android.app.Application;

import app.pokemon.ability.PokemonAbilityFragmentViewModel;
import app.util2.s_2;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;

public final class ApplicationViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object parameters) {
		try {
			Application application = (Application) ((Scope) $this$viewModel).get(s_2.a(Application.class), null,
					null);
			// The Integer comes from the ParametersHolder rather than the scope, so each request
			// can carry its own value; for example 25 becomes intValue 25.
			Object intParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Integer.class));
			if (intParameter == null) {
				String describeType = TypeDescriber.describeType(Integer.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			int intValue = ((Number) intParameter).intValue();
			Object pokemonRepository = ((Scope) $this$viewModel).get(s_2.a(PokemonRepository.class), null, null);
			Object nativeAdsRepository = ((Scope) $this$viewModel).get(s_2.a(NativeAdsRepository.class), null, null);
			Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
			return new PokemonAbilityFragmentViewModel(application, intValue, (PokemonRepository) pokemonRepository,
					(NativeAdsRepository) nativeAdsRepository, (CoroutineDispatcher) dispatcher);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public ApplicationViewModelDefinition() {
		super(2);
	}

	/**
	 * After erasure the cast to T is unchecked, so the throw compiles without a throws clause and
	 * checked or unchecked throwables leave m as the same object.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
