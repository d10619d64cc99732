/*
 * Loads the Pokémon id list from the repository and posts it to pokemonIds.
 */
package app.pokemon.detail

suspend fun PokemonListViewModel.fetchPokemonIds() {
    val list = pokemonRepository.getPokemonIds()
    pokemonIds.postValue(list)
}
