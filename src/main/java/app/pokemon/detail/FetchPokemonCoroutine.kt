package app.pokemon.detail

/**
 * Loads the pokemon for [pokemonId] and publishes it, if found.
 */
suspend fun PokemonDetailsFragmentViewModel.fetchPokemon() {
    // If no pokemon matches, nothing is published and the previous value stays.
    val pokemon = pokemonRepository.getPokemonListByIds(listOf(pokemonId)).firstOrNull() ?: return
    mutablePokemon.postValue(pokemon)
}
