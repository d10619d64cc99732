/*
 * Loads the Pokémon that owns a wallpaper and posts a copy of it whose wallpaper list holds only
 * that wallpaper. The requested id acts as a guard, so a call for the id already requested does
 * nothing. The result goes out through postValue, so this can run off the main thread.
 */
package pokemon.wallpapers.preview

import app.model.Pokemon

internal suspend fun PokemonWallpapersPreviewFragmentViewModel.fetchWallpaperById(wallpaperId: Int) {
    if (requestedWallpaperId.get() == wallpaperId) {
        return
    }

    // Stored before the suspending lookup, so a later call for this id returns at the check above.
    requestedWallpaperId.set(wallpaperId)
    val pokemon = pokemonRepository.getPokemonByWallpaperId(wallpaperId) ?: return
    // Keeps every wallpaper with this id; an empty list results if none match.
    val wallpapers = pokemon.wallpapers.filter { it.id == wallpaperId }

    val mappedPokemon = Pokemon(
        pokedexId = pokemon.pokedexId,
        name = pokemon.name,
        types = pokemon.types,
        description = pokemon.description,
        hp = pokemon.hp,
        attack = pokemon.attack,
        defense = pokemon.defense,
        specialAttack = pokemon.specialAttack,
        specialDefense = pokemon.specialDefense,
        speed = pokemon.speed,
        evolutions = pokemon.evolutions,
        evolvedFrom = pokemon.evolvedFrom,
        evolvedFromReason = pokemon.evolvedFromReason,
        wallpapers = wallpapers,
        useHighResolutionImages = pokemon.useHighResolutionImages,
        heightInInches = pokemon.heightInInches,
        weightInPounds = pokemon.weightInPounds
    )

    this.pokemon.postValue(mappedPokemon)
}
