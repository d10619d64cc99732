package rx

import app.wallpapers.PokemonWallpapersListFragment
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import io.reactivex.rxjava3.functions.Consumer

/** Hands each (debounced) search text to the wallpapers list's view model. */
class SearchQueryConsumer(private val fragment: PokemonWallpapersListFragment) : Consumer<SearchViewQueryTextEvent> {
    override fun accept(event: SearchViewQueryTextEvent) {
        fragment.viewModel.searchQuery.value = event.queryText.toString()
    }
}
