/*
 * Resolves an ability's Pokémon entry into full Pokémon data by fetching the URL it carries
 * through the repository.
 */
package app.flickr

import com.valletec.galretor.model.dto.network.pokeapi.PAAbilityPokemon
import com.valletec.galretor.model.dto.network.pokeapi.PAPokemon

class AbilityPokemonListLambda(
    private val repository: PokemonRepository
){

    suspend operator fun invoke(pokemon: PAAbilityPokemon) : PAPokemon {
        return repository.getPAPokemonByUrl(pokemon.pokemon.url)
    }
}
