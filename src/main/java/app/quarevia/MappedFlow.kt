/*
 * Turns a flow of paged database entities into a flow of paged Pokemon models, running every item
 * through PokemonMapper as each PagingData passes from upstream to collector.
 */
package app.quarevia

import app.model.Pokemon
import app.database.entity.PokemonEntity
import app.mapping.PokemonMapper
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<PagingData<PokemonEntity>>
) : Flow<PagingData<Pokemon>> {
    /**
     * Each call to collect starts a new collection of upstream, so nothing is mapped until someone
     * collects.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Pokemon>>) {
        // Every emitted PagingData is mapped as PokemonListMapper does: no wallpapers, low resolution.
        upstream.collect { value -> collector.emit(value.map { PokemonMapper.mapPokemon(it, emptyList(), false) }) }
    }
}
