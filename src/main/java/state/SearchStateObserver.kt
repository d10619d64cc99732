package state

import androidx.lifecycle.Observer
import app.wallpapers.PokemonWallpapersListFragment
import app.wallpapers.PokemonWallpapersListViewModel

/** A new query or filter choice makes the next finished load scroll the list back to the top. */
class SearchStateObserver(private val fragment: PokemonWallpapersListFragment) : Observer<PokemonWallpapersListViewModel.MediatorData> {
    private var first = true

    override fun onChanged(value: PokemonWallpapersListViewModel.MediatorData) {
        // The current state is delivered once on observing; only later changes are new searches.
        if (first) {
            first = false
            return
        }
        fragment.pendingReload = true
    }
}
