/*
 * Connects the view model's two LiveData streams to the view. state toggles the progress bar and
 * the empty text and, on success, replaces the adapter's data; adEvent shows each ad it emits on
 * the hosting activity. Both are observed with the view lifecycle owner, so no update reaches a
 * destroyed view.
 */
package viewmodel.popularwallpapers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.isPortrait
import com.valletec.galretor.R
import com.valletec.galretor.databinding.FragmentPopularPokemonWallpapersBinding
import com.valletec.galretor.ext.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallpapers.WallpaperAdapter

/**
 * The most liked wallpapers (from the backend), as wallpaper cards: a progress bar while they
 * load, a text when there are none. An interstitial ad is shown when one arrives.
 */
class PopularPokemonWallpapersFragment : Fragment(R.layout.fragment_popular_pokemon_wallpapers) {

    private val viewModel by viewModel<PopularWallpapersViewModel>()

    private val binding by viewBinding(FragmentPopularPokemonWallpapersBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = WallpaperAdapter()
        binding.recyclerView.adapter = adapter
        // One column in portrait and two otherwise; the count is fixed when the view is created,
        // so a rotation that recreates the view picks up the new one.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if (requireContext().isPortrait()) 1 else 2)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state is PopularWallpapersViewModel.WallpapersState.Loading
            binding.emptyText.isVisible = state is PopularWallpapersViewModel.WallpapersState.Empty
            if (state is PopularWallpapersViewModel.WallpapersState.Success) {
                // PagingData.from wraps the already loaded list as one static page, and each
                // Success replaces what the adapter shows.
                adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from<Any>(state.wallpapers))
            }
        }
        // requireActivity throws if the fragment is detached when an ad arrives.
        viewModel.adEvent.observe(viewLifecycleOwner) { ad -> ad.show(requireActivity()) }
    }
}
