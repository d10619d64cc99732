package search

import ads3.PokemonListFragment
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import io.reactivex.rxjava3.functions.Consumer

/** Hands each (debounced) search text to the Pokémon list's view model. */
class SearchQueryConsumer(private val fragment: PokemonListFragment) : Consumer<SearchViewQueryTextEvent> {
    override fun accept(event: SearchViewQueryTextEvent) {
        fragment.viewModel.searchQuery.value = event.queryText.toString()
    }
}
