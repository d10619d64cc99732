/*
 * Merges the search text and the type filter list into one MediatorData value. For each distinct
 * value it rebuilds a Paging 3 pager, choosing the data source from what is set. loadingState is
 * true only while the source with no search and no filter is in use. An interstitial ad fetch
 * starts when the view model is created, and interstitialAd exposes the result read-only.
 */
package ads3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.mapping.PokemonMapper
import app.model.type.PokemonType
import app.ext.launchSafelyOn
import app.pokemon.paging.PokemonListPagingSource as PokemonPagingSource
import app.pokemon2.PokemonDao
import ads.InterstitialAdsManager
import logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import com.google.android.gms.ads.interstitial.InterstitialAd

class PokemonListViewModel(
  initialKey: Int,
  data: LiveData<List<PokemonType>>,
  pokemonDao: PokemonDao,
  val interstitialAdsManager: InterstitialAdsManager,
  private val dispatcher: CoroutineDispatcher
) : ViewModel() {

  /**
   * Starting at "" lets the search source, which is registered first, give mediator a value before
   * the filter source reads searchQuery with !!.
   */
  internal val searchQuery = MutableLiveData("")
  @JvmField val mediator = MediatorLiveData<MediatorData>()
  /**
   * Pages hold 50 items, and the first load fetches 100.
   */
  private val pagingConfig = PagingConfig(
    50,
    initialLoadSize = 100,
  )

  internal val interstitialAdData = MutableLiveData<InterstitialAd>()
  val interstitialAd: LiveData<InterstitialAd> = interstitialAdData

  init {
    mediator.addSource(searchQuery) { searchQueryText ->
      mediator.value = MediatorData(
        searchQuery = searchQueryText,
        filters = mediator.value?.filters ?: PokemonType.getValidTypes()
      )
    }

    // A null filter list is treated as all valid types.
    mediator.addSource(data) { pokemonTypeFilters: List<PokemonType>? ->
      mediator.value = MediatorData(
        searchQuery = mediator.value?.searchQuery!!,
        filters = pokemonTypeFilters ?: PokemonType.getValidTypes()
      )
    }

    viewModelScope.launchSafelyOn(dispatcher) {
      fetchInterstitialAd(this@PokemonListViewModel)
    }
  }

  private val pagingTrigger = MutableLiveData<Boolean>()
  val loadingState: LiveData<Boolean> = pagingTrigger

  /**
   * MediatorData is a data class, so equal values are filtered out and setting the same query and
   * filters again keeps the current pager.
   */
  val pokemonList = Transformations.switchMap(Transformations.distinctUntilChanged(mediator)) { (searchQueryText, filters) ->
    Logger2.instance.debug("Search Query: \"$searchQueryText\", Filters: $filters")

    // A non-blank search takes priority over the type filters.
    val pagingSourceFactory = if (!searchQueryText.isBlank()) {
      pagingTrigger.value = false
      // '%' on both sides makes the query a SQL LIKE substring match
      { pokemonDao.searchPokemon("%$searchQueryText%", filters) }
    } else {
      // Only the sizes are compared. Fewer types than all valid types means a filter is on, and a
      // full list falls through to the unfiltered source.
      if (filters.size != PokemonType.getValidTypes().size) {
        pagingTrigger.value = false
        { pokemonDao.getPokemonByTypes(filters) }
      } else {
        pagingTrigger.value = true
        { PokemonPagingSource(pokemonDao) }
      }
    }

    // Each invalidation calls the factory for a fresh source. cachedIn keeps the loaded pages for
    // the life of the view model.
    Pager(config = pagingConfig, initialKey = initialKey, pagingSourceFactory = { pagingSourceFactory() }).flow
      .map { pagingData -> pagingData.map { pokemon -> PokemonMapper.mapPokemon(pokemon, emptyList(), false) } }
      .cachedIn(viewModelScope)
      .asLiveData()
  }


  data class MediatorData(
    val searchQuery: String = "",
    val filters: List<PokemonType> = PokemonType.getValidTypes()
  )
}
