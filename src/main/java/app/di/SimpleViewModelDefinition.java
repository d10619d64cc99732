/*
 * Builds a PokemonAbilityActivityViewModel from the scope's PokemonRepository and
 * CoroutineDispatcher, the dispatcher being the type DispatcherDefinition supplies; unlike
 * ApplicationViewModelDefinition, which builds the fragment view model, it needs no parameter.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import app.pokemon.ability.PokemonAbilityActivityViewModel;
import app.util2.s_2;
import app.flickr.PokemonRepository;

public final class SimpleViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final SimpleViewModelDefinition INSTANCE = new SimpleViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		Object pokemonRepository = ((Scope) $this$viewModel).get(s_2.a(PokemonRepository.class), null, null);
		Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
		return new PokemonAbilityActivityViewModel((PokemonRepository) pokemonRepository, (CoroutineDispatcher) dispatcher);
	}

	public SimpleViewModelDefinition() {
		super(2);
	}
}
