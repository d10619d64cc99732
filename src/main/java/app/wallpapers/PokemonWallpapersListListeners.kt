package app.wallpapers

import ads.PurchaseStateManager
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pokemon.DefaultPokemonIds
import app.ui3.WallpaperHelper
import com.valletec.galretor.databinding.FragmentPokemonWallpapersListBinding

/** The wallpaper id the list was opened at (the same extra and default the fragment reads). */
internal fun PokemonWallpapersListFragment.openedWallpaperId(): Int =
    requireArguments().getInt("POKEMON_WALLPAPER_ID", DefaultPokemonIds.defaultId())

/**
 * The adapter's image-loaded callback: the image of the wallpaper the list was opened at colours
 * the purchase overlay (the overlay ignores it while hidden).
 */
class WallpaperClickListener(
    private val fragment: PokemonWallpapersListFragment,
    private val binding: FragmentPokemonWallpapersListBinding
) : (Int, Bitmap) -> Unit {
    override fun invoke(wallpaperId: Int, bitmap: Bitmap) {
        if (wallpaperId == fragment.openedWallpaperId()) {
            binding.purchaseStateOverlay.setWallpaper(bitmap)
        }
    }
}

/**
 * Gives the search bar the given colour once the grid is scrolled past its first row, and makes
 * it transparent again at the top.
 */
class WallpapersScrollListener(
    private val fragment: PokemonWallpapersListFragment,
    private val layoutManager: GridLayoutManager,
    private val spanCount: Int,
    private val binding: FragmentPokemonWallpapersListBinding,
    private val color: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.view == null) return
        val scrolled = layoutManager.findFirstVisibleItemPosition() >= spanCount
        binding.searchBar.setBackgroundColor(if (scrolled) color else Color.TRANSPARENT)
    }
}

/**
 * Shows the progress bar while the list refreshes and the empty text when nothing matched. After
 * the first load the grid scrolls to the wallpaper it was opened at; after a new search or filter
 * it scrolls back to the top.
 */
class LoadStateListener(
    private val fragment: PokemonWallpapersListFragment,
    private val binding: FragmentPokemonWallpapersListBinding
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        val refresh = loadStates.refresh
        binding.progressBar.isVisible = refresh is LoadState.Loading
        if (refresh !is LoadState.NotLoading) return
        val adapter = fragment.adapter
        binding.emptyText.isVisible = adapter.itemCount == 0
        if (fragment.isFirstLoad) {
            if (adapter.itemCount == 0) return
            fragment.isFirstLoad = false
            val wallpaperId = fragment.openedWallpaperId()
            val position = adapter.snapshot().indexOfFirst { it?.id == wallpaperId }
            if (position >= 0) binding.recyclerView.scrollToPosition(position)
        } else if (fragment.pendingReload) {
            fragment.pendingReload = false
            binding.recyclerView.scrollToPosition(0)
        }
    }
}

/**
 * Shows the purchase state on the overlay (choosing a product reloads its state) and, once the
 * user is entitled, the long-press hint.
 */
class PurchaseStateObserver(
    private val fragment: PokemonWallpapersListFragment,
    private val viewModel: PokemonWallpapersListViewModel
) : Observer<PurchaseStateManager.PurchaseState> {
    override fun onChanged(value: PurchaseStateManager.PurchaseState) {
        fragment.binding.purchaseStateOverlay.showPurchaseState(value) { viewModel.getPurchaseState(it) }
        if (value.isEntitled) {
            WallpaperHelper.showLongPressHintDialog(fragment.requireContext(), "PokemonWallpapersListFragment")
        }
    }
}
