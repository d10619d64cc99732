package ui

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import app.model.PokemonWallpaper
import app.wallpapers.PokemonWallpapersListFragment

/** Submits each new page stream to the wallpapers list, tied to the view's lifecycle. */
class PokemonWallpapersObserver(private val fragment: PokemonWallpapersListFragment) : Observer<PagingData<PokemonWallpaper>> {
    override fun onChanged(value: PagingData<PokemonWallpaper>) {
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, value)
    }
}
