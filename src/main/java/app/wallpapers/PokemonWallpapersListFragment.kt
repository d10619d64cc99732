/*
 * Shows wallpapers in a grid with search, filters and ads. onViewCreated sizes cells from the
 * screen width, then wires the adapter, the scroll listener, a debounced search stream, the
 * filters button and a load-state listener. Last, it attaches observers to the view model's
 * LiveData. onResume refreshes the purchase state. onDestroyView ends the search subscription and
 * lets go of the held ad, because a new view builds these again.
 */
package app.wallpapers

import ui.wallpaper2.PokemonWallpaperAdapter as PokemonWallpapersListAdapter
import ui.ads.InterstitialAdCallback
import ads4.PokemonAdUnit
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.ProductType
import buttons.FiltersButtonClickListener
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.valletec.galretor.R
import com.valletec.galretor.databinding.FragmentPokemonWallpapersListBinding
import app.pokemon.DefaultPokemonIds
import filters.dialog.FiltersViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.SearchQueryConsumer
import state.SearchStateObserver
import ui.PokemonWallpapersObserver
import ui.SearchViewClickListener
import util.AllFiltersUnselectedObserver
import util.RewardedAdObserver
import app.ext.isPortrait
import com.valletec.galretor.ext.viewBinding
import java.util.concurrent.TimeUnit

class PokemonWallpapersListFragment : Fragment(R.layout.fragment_pokemon_wallpapers_list) {

    val binding by viewBinding(FragmentPokemonWallpapersListBinding::bind)

    /**
     * Koin's sharedViewModel resolves FiltersViewModel from the host activity, so its filters are
     * shared with other fragments there; the view model gets them and the wallpaper id as
     * construction parameters.
     */
    val viewModel: PokemonWallpapersListViewModel by viewModel {
        val filtersViewModel: FiltersViewModel by sharedViewModel()
        parametersOf(getPokemonWallpaperId(), filtersViewModel.filters)
    }

    /**
     * The lambdas read viewModel and rewardedAdJob only when they are invoked, so building this
     * field does not create the view model early.
     */
    @JvmField
    val lifecycleObserver = InterstitialAdCallback(
        {
            viewModel.interstitialAdsManager.resetPageViewCount(PokemonAdUnit.POKEMON_WALLPAPERS_LIST_FRAGMENT)
        },
        {
            rewardedAdJob?.setFullScreenContentCallback(null)
            rewardedAdJob = null
        }
    )

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PokemonWallpapersListAdapter
    var searchViewDisposable: Disposable? = null
    var isFirstLoad = true
    var pendingReload = false
    @JvmField
    var rewardedAdJob: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * requireArguments throws if the fragment has no arguments; a missing key falls back to
     * DefaultPokemonIds.defaultId().
     */
    private fun getPokemonWallpaperId(): Int =
        requireArguments().getInt("POKEMON_WALLPAPER_ID", DefaultPokemonIds.defaultId())

    override fun onDestroyView() {
        super.onDestroyView()

        // Each onViewCreated starts a new subscription on the search view, so the old one must end
        // with its view.
        searchViewDisposable?.dispose()

        // The callback is detached before the reference is dropped, so the ad keeps no link back
        // to this fragment.
        rewardedAdJob?.setFullScreenContentCallback(null)
        rewardedAdJob = null

        lifecycleObserver.clearCallbacks()
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume, so a purchase made while paused reaches purchaseState.
        viewModel.getPurchaseState(ProductType.POKEMON_WALLPAPERS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val widthPixels = resources.displayMetrics.widthPixels
        val spanCount = if (requireContext().isPortrait()) 2 else 3
        // Float division and then truncation: a 1081 px portrait screen gives 2 spans and 1081 / 2
        // = 540.5, so cells are 540 px; a 1920 px landscape screen gives 3 spans and 640 px cells.
        val wallpaperSize = (widthPixels.toFloat() / spanCount).toInt()
        val wallpaperClickListener = WallpaperClickListener(this, binding)

        adapter = PokemonWallpapersListAdapter(wallpaperSize, wallpaperClickListener)
        binding.recyclerView.adapter = adapter

        // Uses the same spanCount as the size calculation, so the cells fill each row.
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.layoutManager = layoutManager

        val color = ContextCompat.getColor(requireContext(), R.color.primaryLightColor)
        val listener = WallpapersScrollListener(this, layoutManager, spanCount, binding, color)
        binding.recyclerView.addOnScrollListener(listener)

        // skipInitialValue drops the query emitted on subscribe, and debounce passes only the last
        // query after a 300 ms pause. RxJava runs debounce on its computation scheduler, so
        // observeOn brings results back to the main thread for the consumer.
        searchViewDisposable = binding.searchView
            .queryTextChangeEvents()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchQueryConsumer(this))
        binding.searchView.setOnClickListener(SearchViewClickListener(binding))

        binding.filtersButton.setOnClickListener(FiltersButtonClickListener(this))

        adapter.addLoadStateListener(LoadStateListener(this, binding))

        // Tied to viewLifecycleOwner, so these observers go away with the view and do not pile up
        // when it is rebuilt.
        viewModel.pokemonWallpapers.observe(viewLifecycleOwner, PokemonWallpapersObserver(this))
        viewModel.purchaseState.observe(viewLifecycleOwner, PurchaseStateObserver(this, viewModel))
        viewModel.allFiltersSelected.observe(viewLifecycleOwner, AllFiltersUnselectedObserver(this))
        viewModel.searchState.observe(viewLifecycleOwner, SearchStateObserver(this))
        viewModel.rewardedAd.observe(viewLifecycleOwner, RewardedAdObserver(this, viewModel))
    }

    companion object
}
