package app.di;

import app.pokemon.ability.PokemonAbilityActivityViewModel;
import app.util2.s_2;
import app.flickr.PokemonRepository;

/**
 * Creates PokemonAbilityActivityViewModel. Unlike the fragment variant, it takes no parameters,
 * only PokemonRepository and a dispatcher.
 */
public final class SimpleViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final SimpleViewModelDefinition INSTANCE = new SimpleViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		Object pokemonRepository = ((nj.a_2) $this$viewModel).a(s_2.a(PokemonRepository.class), null, null);
		Object dispatcher = ((nj.a_2) $this$viewModel).a(s_2.a(wh.d0_2.class), null, null);
		return new PokemonAbilityActivityViewModel((PokemonRepository) pokemonRepository, (wh.d0_2) dispatcher);
	}

	public SimpleViewModelDefinition() {
		super(2);
	}
}
