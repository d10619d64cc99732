package app.di;

import android.app.Application;

import app.pokemon.ability.PokemonAbilityFragmentViewModel;
import app.util2.s_2;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;

/**
 * Creates PokemonAbilityFragmentViewModel from the Application, an Integer passed as a parameter,
 * and three dependencies resolved from the container.
 */
public final class ApplicationViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object parameters) {
		try {
			Application application = (Application) ((nj.a_2) $this$viewModel).a(s_2.a(Application.class), null,
					null);
			Object intParameter = ((kj.a_2) parameters).a(s_2.a(Integer.class));
			// A missing Integer parameter throws gj.c_2 with a message naming the type, instead of
			// failing later when the value is unboxed.
			if (intParameter == null) {
				String describeType = TypeDescriber.describeType(Integer.class, android.support.v4.media.a_2.a("No value found for type '"), '\'');
				throw new gj.c_2(describeType);
			}
			int intValue = ((Number) intParameter).intValue();
			Object pokemonRepository = ((nj.a_2) $this$viewModel).a(s_2.a(PokemonRepository.class), null, null);
			Object nativeAdsRepository = ((nj.a_2) $this$viewModel).a(s_2.a(NativeAdsRepository.class), null, null);
			Object dispatcher = ((nj.a_2) $this$viewModel).a(s_2.a(wh.d0_2.class), null, null);
			return new PokemonAbilityFragmentViewModel(application, intValue, (PokemonRepository) pokemonRepository,
					(NativeAdsRepository) nativeAdsRepository, (wh.d0_2) dispatcher);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public ApplicationViewModelDefinition() {
		super(2);
	}

	/**
	 * Throws any Throwable as-is; the generic cast is erased, so checked exceptions leave m
	 * without being wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
