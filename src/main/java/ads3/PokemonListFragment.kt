/*
 * Shows a paged, searchable list in a RecyclerView, driven by PokemonListViewModel. Koin creates
 * the view model from the POKEMON_ID argument and the filters of a view model shared with the
 * activity, so filter changes made through that shared view model reach this list. onViewCreated
 * builds the adapter, layout and listeners, turns SearchView typing into debounced events, and
 * observes the list, interstitial ad and loading flag with the view's lifecycle. onDestroyView
 * releases the search subscription and the held ad.
 */
package ads3

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.pokemon.views.MenuClickListener
import viewbinding.PokemonListBinding as FragmentPokemonListBinding
import app.ui.state.StateObserver
import app.ui2.ObserverDispatch
import ui.ads.InterstitialAdCallback
import app.pokemon.PokemonListAdapter
import ads4.PokemonAdUnit
import app.ext.SwitchObserver
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.valletec.galretor.R
import androidx.recyclerview.widget.DividerItemDecoration
import filters.dialog.FiltersViewModel as PokemonFiltersViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import search.SearchQueryConsumer
import com.valletec.galretor.ext.viewBinding
import java.util.concurrent.TimeUnit
import com.google.android.gms.ads.interstitial.InterstitialAd

class PokemonListFragment : Fragment(R.layout.fragment_pokemon_list) {

  lateinit var pokemonAdapter: PokemonListAdapter
  private var searchDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
  @JvmField var adsLoaded = false
  var interstitialAd: InterstitialAd? = null
  private val binding by viewBinding<FragmentPokemonListBinding>(FragmentPokemonListBinding::bind)
  /**
   * requireArguments throws when the fragment has no arguments, and getInt gives 0 when POKEMON_ID
   * is absent. The two parameters match PokemonListViewModel's initialKey and data constructor
   * arguments, in that order.
   */
  val viewModel: PokemonListViewModel by viewModel {
    val pokemonId = requireArguments().getInt(POKEMON_ID)
    val filtersViewModel: PokemonFiltersViewModel by sharedViewModel()
    parametersOf(pokemonId, filtersViewModel.filters)
  }
  @JvmField var initialLoad = true
  /**
   * The first lambda resets this screen's page view count in the ads manager. The second drops the
   * ad and its full-screen callback so the fragment stops holding it.
   */
  val lifecycleCallbacks = InterstitialAdCallback(
    {
      viewModel.interstitialAdsManager.resetPageViewCount(PokemonAdUnit.POKEMON_LIST_FRAGMENT)
    },
    {
      interstitialAd?.fullScreenContentCallback = null
      interstitialAd = null
    }
  )

  /**
   * The search subscription is bound to this view's SearchView, and onViewCreated makes a new one
   * for the next view, so the old one has to be disposed here.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    searchDisposable?.dispose()
    interstitialAd?.fullScreenContentCallback = null
    interstitialAd = null
    lifecycleCallbacks.clearCallbacks()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val pokemonId = requireArguments().getInt(POKEMON_ID)

    // The adapter is rebuilt with every new view, so it always matches the current RecyclerView.
    pokemonAdapter = PokemonListAdapter(pokemonId)
    binding.recyclerView.adapter = pokemonAdapter


    val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
      setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
    }

    binding.recyclerView.addItemDecoration(dividerItemDecoration)

    val linearLayoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.layoutManager = linearLayoutManager
    binding.recyclerView.addOnScrollListener(ScrollColorListener(this, linearLayoutManager, binding))

    val searchViewQueryTextObservable = binding.searchView.queryTextChangeEvents()
    // skipInitialValue drops the query emitted on subscribe, so only edits reach
    // SearchQueryConsumer. debounce waits for 300 ms without changes, so typing a word quickly
    // gives one event. observeOn moves that event back to the main thread from debounce's timer.
    searchDisposable = searchViewQueryTextObservable.skipInitialValue()
      .debounce(300L, TimeUnit.MILLISECONDS)
      .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(SearchQueryConsumer(this))

    binding.searchView.setOnClickListener { binding.searchView.isIconified = false }
    binding.menuButton.setOnClickListener(MenuClickListener(this))

    pokemonAdapter.addLoadStateListener(
      LoadStateHandler(this, binding, pokemonId)
    )

    // Observing with viewLifecycleOwner ends these observers at onDestroyView, and the next
    // onViewCreated registers them again.
    viewModel.pokemonList.observe(viewLifecycleOwner, SwitchObserver(this))
    viewModel.interstitialAd.observe(viewLifecycleOwner, StateObserver(this))
    viewModel.loadingState.observe(viewLifecycleOwner, ObserverDispatch(this))
  }

  companion object {
    private const val POKEMON_ID = "POKEMON_ID"
  }
}
