package app.flickr

import app.flickr.PokemonRepository.Companion.POKE_API_URL
import app.mapping.MoveMapper
import app.model.Move
import com.valletec.galretor.model.dto.network.pokeapi.PAMove
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Moves from PokeAPI, through the repository's stored responses. */
class MoveRepository(private val repository: PokemonRepository) {

    /**
     * The moves the Pokémon learns by levelling up, with the level of the latest game that lists
     * them, lowest level first.
     */
    suspend fun getMoves(pokemonId: Int): List<Move> = coroutineScope {
        val pokemon = repository.getPAPokemonByUrl("${POKE_API_URL}pokemon/$pokemonId/")
        pokemon.moveWrappers.mapNotNull { wrapper ->
            val levelUp = wrapper.versionGroups.lastOrNull { it.moveLearnMethod.name == "level-up" } ?: return@mapNotNull null
            async {
                val move = repository.getCached(wrapper.move.url, PAMove::class.java) { repository.pokeApiService.getMove(wrapper.move.url) }
                MoveMapper.mapMove(move, levelUp.levelLearnedAt)
            }
        }.awaitAll().sortedWith(PokemonEntryComparator())
    }
}
