/*
 * Exposes a paged, searchable wallpaper list to the UI, along with ad and purchase state. The
 * search text and type filters are merged into searchState. Each merged value rebuilds
 * pokemonWallpapers: it picks a paging source, wraps it in a Pager, maps entities to models and
 * caches the stream in viewModelScope. Two init blocks run in declaration order. Each launches a
 * coroutine on the injected dispatcher that posts ad or purchase results to LiveData.
 */
package app.wallpapers

import ads.InterstitialAdsManager
import ads.PurchaseStateManager
import ads.RewardedAdsManager
import ads.SettingsManager
import ads4.PokemonAdUnit
import ads4.RewardedAdUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.billing.ProductType
import app.database.entity.PokemonWallpaper as PokemonWallpaperEntity
import app.ext.launchSafelyOn
import app.model.PokemonWallpaper
import app.model.type.PokemonType
import app.mapping.PokemonEntryMapper
import app.pokemon.paging.PokemonWallpaperListPagingSource
import app.pokemon2.WallpaperDao
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import logging.Logger2 as Logger
import com.google.android.gms.ads.rewarded.RewardedAd as ProductOffer

class PokemonWallpapersListViewModel constructor(
    initialKey: Int,
    pokemonTypesLiveData: LiveData<List<PokemonType>>,
    pokemonWallpaperDao: WallpaperDao,
    private val purchaseStateManager: PurchaseStateManager,
    private val settingsManager: SettingsManager,
    val interstitialAdsManager: InterstitialAdsManager,
    val rewardedAdsManager: RewardedAdsManager,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts empty, so the first merged value applies no text filter.
     */
    val searchQuery = MutableLiveData("")

    val searchState: MediatorLiveData<MediatorData> =
        MediatorLiveData<MediatorData>()
            .apply {
                // If the types LiveData has not emitted yet, every valid type is used as the
                // filter.
                addSource(searchQuery) { query ->
                    searchState.value = MediatorData(query, pokemonTypesLiveData.value ?: PokemonType.getValidTypes())
                }

                addSource(pokemonTypesLiveData) { types ->
                    searchState.value = MediatorData(searchQuery.value ?: "", types)
                }
            }

    /**
     * The first load fetches 200 items, which is four pages of 50; each later load fetches 50.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 50,
        initialLoadSize = 200
    )

    private val _interstitialAd: MutableLiveData<InterstitialAd> = MutableLiveData()
    val interstitialAd: LiveData<InterstitialAd> = _interstitialAd

    /**
     * Runs during construction, before any property declared below it is initialized, so it
     * touches only _interstitialAd, which is declared above.
     */
    init {
        launchSafelyOn(viewModelScope, dispatcher) {
            val purchaseState =
                purchaseStateManager.getPurchaseState(ProductType.POKEMON_WALLPAPERS)

            if (!purchaseState.isEntitled) {
                return@launchSafelyOn
            }

            // A null from the manager means no ad, so nothing is posted and interstitialAd keeps
            // no value.
            val ad = interstitialAdsManager.getInterstitialAd(
                PokemonAdUnit.POKEMON_WALLPAPERS_LIST_FRAGMENT
            ) ?: return@launchSafelyOn

            Logger.log("Got an interstitial ad: ${ad.getAdUnitId()}")

            // postValue is used because the coroutine may run off the main thread.
            _interstitialAd.postValue(ad)
        }
    }

    /**
     * Assigned with .value inside the switchMap callback, which runs on the main thread.
     */
    private val _allFiltersSelected: MutableLiveData<Boolean> = MutableLiveData()
    val allFiltersSelected: LiveData<Boolean> = _allFiltersSelected

    /**
     * highResolutionPokemonImages is read for each item as its page is mapped, so a change to that
     * setting affects only pages loaded afterwards.
     */
    val pokemonWallpapers: LiveData<PagingData<PokemonWallpaper>> =
        MediatorLiveData<MediatorData>()
            .apply {
                // Every searchState value is forwarded, so switchMap builds a new Pager on each
                // change, even when the query and filters are unchanged.
                addSource(searchState) {
                    value = it
                }
            }
            .switchMap { (query, filter) ->
                Logger.log("Search Query: \"$query\", Filters: $filter")

                val pagingSourceFactory: () -> PagingSource<Int, PokemonWallpaperEntity>

                // For a query of pika, the DAO receives %pika% for a substring match. It is
                // combined with the type filter whatever the selection.
                if (!query.isBlank()) {
                    _allFiltersSelected.value = false
                    pagingSourceFactory = {
                        pokemonWallpaperDao.getPagingSourceByQueryAndTypes(
                            searchQuery = "%$query%",
                            pokemonTypes = filter
                        )
                    }
                } else if (filter.size != PokemonType.getValidTypes().size) {
                    // This branch runs for a blank query with at least one type deselected.
                    _allFiltersSelected.value = false
                    pagingSourceFactory = {
                        pokemonWallpaperDao.getPagingSourceByTypes(
                            pokemonTypes = filter
                        )
                    }
                } else {
                    // Only a blank query with every type selected reaches the custom paging
                    // source, so this is the only place the flag becomes true.
                    _allFiltersSelected.value = true
                    pagingSourceFactory = {
                        PokemonWallpaperListPagingSource(
                            pokemonWallpaperDao
                        )
                    }
                }

                // Only the full list is keyed by wallpaper id; the query and type sources are keyed
                // by offset, so their results start at the first match.
                Pager(
                    config = pagingConfig,
                    initialKey = initialKey.takeIf {
                        // This test must match the branch conditions above, or initialKey would be
                        // passed to an offset-keyed source.
                        query.isBlank() && filter.size == PokemonType.getValidTypes().size
                    },
                    pagingSourceFactory = pagingSourceFactory
                )
                    .flow
                    .map { pagingData: PagingData<PokemonWallpaperEntity> ->
                        pagingData.map { pokemonEntity: PokemonWallpaperEntity ->
                            PokemonEntryMapper.mapPokemonEntry(
                                pokemonEntity,
                                settingsManager.highResolutionPokemonImages
                            )
                        }
                    }
                    .cachedIn(viewModelScope)
                    .asLiveData()
            }

    private val _purchaseState = MutableLiveData<PurchaseStateManager.PurchaseState>()
    val purchaseState: LiveData<PurchaseStateManager.PurchaseState> = _purchaseState

    private val _rewardedAd = MutableLiveData<ProductOffer>()
    val rewardedAd: LiveData<ProductOffer> = _rewardedAd

    // After the LiveData it posts to, which another thread may reach before the constructor ends.
    init {
        getPurchaseState(ProductType.POKEMON_WALLPAPERS)
    }

    /**
     * Each call launches a separate coroutine, so concurrent calls post in whatever order they
     * finish.
     */
    fun getPurchaseState(productType: ProductType) {
        launchSafelyOn(viewModelScope, dispatcher) {
            val purchaseState = purchaseStateManager.getPurchaseState(productType)
            _purchaseState.postValue(purchaseState)

            // Any state other than PurchaseOffer leaves rewardedAd holding its previous value.
            if (purchaseState !is PurchaseStateManager.PurchaseState.PurchaseOffer) {
                return@launchSafelyOn
            }

            val rewardedAd = rewardedAdsManager
                .getRewardedAd(
                    rewardedAdUnit = RewardedAdUnit.POKEMON_WALLPAPER
                )
                ?: return@launchSafelyOn

            _rewardedAd.postValue(rewardedAd)
        }
    }

    /**
     * The defaults are an empty query and every valid type, the combination that selects the
     * id-keyed full list.
     */
    data class MediatorData(
        val searchQuery: String = "",
        val filters: List<PokemonType> = PokemonType.getValidTypes()
    )
}
