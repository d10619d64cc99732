package app.pokemon.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body PokemonListViewModel starts when it is created: loads the Pokémon ids into
 * pokemonIds (fetchPokemonIds).
 */
class PokemonIdsLoader(
    private val viewModel: PokemonListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPokemonIds()
    }
}
