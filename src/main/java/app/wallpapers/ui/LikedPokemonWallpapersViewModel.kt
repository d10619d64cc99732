/*
 * Feeds the liked-wallpapers screen with four things: a paged, cached stream of liked wallpapers,
 * one fallback wallpaper looked up by id, the purchase state, and whichever ad that state calls
 * for. Each async result is posted to a private MutableLiveData, which is exposed as read-only
 * LiveData.
 */
package app.wallpapers.ui

import ads.InterstitialAdsManager
import ads.PurchaseStateManager
import ads.RewardedAdsManager
import ads.SettingsManager
import ads4.PokemonAdUnit
import ads4.RewardedAdUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.billing.ProductType
import app.pokemon.DefaultPokemonIds
import app.pokemon2.WallpaperDao
import app.ext.launchSafely
import app.ext.launchSafelyOn
import app.mapping.PokemonEntryMapper
import app.model.PokemonWallpaper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

class LikedPokemonWallpapersViewModel(
    internal val pokemonWallpaperDao: WallpaperDao,
    internal val purchaseStateManager: PurchaseStateManager,
    internal val settingsManager: SettingsManager,
    internal val interstitialAdsManager: InterstitialAdsManager,
    @JvmField
    internal val rewardedAdsManager: RewardedAdsManager,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The first load reads 50 rows, two pages of 25, then 25 per page. Mapping runs before
     * cachedIn, so cached pages are reused already mapped, and the resolution setting is read as
     * each item is mapped.
     */
    val wallpapers: LiveData<PagingData<PokemonWallpaper>> = Pager(PagingConfig(pageSize = 25, initialLoadSize = 50)) { pokemonWallpaperDao.getLikedPagingSource() }
        .flow
        .map { pagingData -> pagingData.map { PokemonEntryMapper.mapPokemonEntry(it, settingsManager.highResolutionPokemonImages) } }
        .cachedIn(viewModelScope)
        .asLiveData()

    private val mutablePurchaseState = MutableLiveData<PurchaseStateManager.PurchaseState>()

    val purchaseState: LiveData<PurchaseStateManager.PurchaseState> = mutablePurchaseState

    /**
     * It has no initial value, so observers receive nothing until an ad is posted.
     */
    private val mutableAdState = MutableLiveData<com.google.android.gms.ads.interstitial.InterstitialAd>()

    val adState: LiveData<com.google.android.gms.ads.interstitial.InterstitialAd> = mutableAdState

    private val mutableOwnership = MutableLiveData<com.google.android.gms.ads.rewarded.RewardedAd>()

    val ownership: LiveData<com.google.android.gms.ads.rewarded.RewardedAd> = mutableOwnership

    private val mutableWallpaper = MutableLiveData<PokemonWallpaper>()

    val wallpaper: LiveData<PokemonWallpaper> = mutableWallpaper

    init {
        loadPurchaseState(ProductType.POKEMON_WALLPAPERS)
        viewModelScope.launchSafely {
            // If the row is missing, wallpaper never emits and the fragment never loads the
            // fallback.
            pokemonWallpaperDao.getWallpaperById(id = DefaultPokemonIds.errorWallpaperId())?.let {
                mutableWallpaper.postValue(PokemonEntryMapper.mapPokemonEntry(it, settingsManager.highResolutionPokemonImages))
            }
        }
    }

    /**
     * It is public so it can be rerun; each run posts a fresh state and possibly a new ad.
     */
    fun loadPurchaseState(productType: ProductType) {
        launchSafelyOn(viewModelScope, dispatcher) {
            val purchaseState = purchaseStateManager.getPurchaseState(productType)
            mutablePurchaseState.postValue(purchaseState)
            // PurchaseOffer fetches a rewarded ad; any other state fetches an interstitial only
            // when entitled. A null ad is not posted, so observers keep the previous value.
            when (purchaseState) {
                is PurchaseStateManager.PurchaseState.PurchaseOffer -> rewardedAdsManager.getRewardedAd(RewardedAdUnit.POKEMON_WALLPAPER)?.let { mutableOwnership.postValue(it) }
                else -> if (purchaseState.isEntitled) {
                    interstitialAdsManager.getInterstitialAd(PokemonAdUnit.LIKED_POKEMON_WALLPAPERS_FRAGMENT)?.let { mutableAdState.postValue(it) }
                }
            }
        }
    }
}
