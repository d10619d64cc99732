package app.quarevia

import app.model.Pokemon
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<PagingData<Pokemon>>
) : Flow<PagingData<Pokemon>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Pokemon>>) {
        // Every emitted PagingData is mapped with a new PokemonListMapper instance.
        upstream.collect { value -> collector.emit(value.map(PokemonListMapper())) }
    }
}
