package pokemon.wallpapers.preview

import ads.InterstitialAdsManager
import ads.PurchaseStateManager
import ads.RewardedAdsManager
import ads.SettingsManager
import ads4.PokemonAdUnit
import ads4.RewardedAdUnit
import ads4.ScreenAdUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.billing.ProductType
import app.ext.launchSafelyOn
import app.flickr.NativeAdsRepository
import app.flickr.PokemonRepository
import app.model.Pokemon
import app.pokemon.paging.PageBase
import app.pokemon.paging.PokemonWallpaperPagingSource
import app.pokemon2.WallpaperDao
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicInteger

/** The name the preview fragment and its continuation give this view model. */
typealias PokemonWallpapersPreviewFragmentViewModel = PokemonWallpapersPreviewViewModel

/**
 * The wallpaper preview's view model (built by ViewModelFactoryDefinition): pages of wallpapers
 * (with native ads between them) centred on the opened wallpaper, the Pokémon of the wallpaper on
 * screen, and the purchase state with the interstitial or rewarded ad that goes with it.
 */
class PokemonWallpapersPreviewViewModel(
    wallpaperId: Int,
    val pokemonRepository: PokemonRepository,
    wallpaperDao: WallpaperDao,
    private val purchaseStateManager: PurchaseStateManager,
    private val settingsManager: SettingsManager,
    val adLoader: InterstitialAdsManager,
    @JvmField val rewardedAdsManager: RewardedAdsManager,
    nativeAdsRepository: NativeAdsRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /** The wallpaper whose Pokémon was last asked for; -1 when none. */
    val requestedWallpaperId = AtomicInteger(-1)

    /** The Pokémon of the wallpaper on screen (only that wallpaper in its list); null off a wallpaper. */
    val pokemon = MutableLiveData<Pokemon?>()
    val pokemonLiveData: LiveData<Pokemon?> = pokemon

    /** Ten wallpapers a page, a native ad between pages; the first load takes 21 around the opened one. */
    val pages: LiveData<PagingData<PageBase>> = Pager(PagingConfig(pageSize = 10, initialLoadSize = 21), wallpaperId) {
        PokemonWallpaperPagingSource(wallpaperDao, true, nativeAdsRepository, ScreenAdUnit.POKEMON_WALLPAPERS_PREVIEW_FRAGMENT, 5, 11)
    }.flow.cachedIn(viewModelScope).asLiveData()

    private val mutablePurchaseState = MutableLiveData<PurchaseStateManager.PurchaseState>()
    val purchaseState: LiveData<PurchaseStateManager.PurchaseState> = mutablePurchaseState

    /** The interstitial ad to show, when the user is entitled and one is due. */
    private val mutableOffers = MutableLiveData<InterstitialAd>()
    val offers: LiveData<InterstitialAd> = mutableOffers

    /** The rewarded ad offered with a purchase offer. */
    private val mutablePurchaseStateChanged = MutableLiveData<RewardedAd>()
    val purchaseStateChanged: LiveData<RewardedAd> = mutablePurchaseStateChanged

    /** Loads the purchase state; an offer brings a rewarded ad, an entitlement an interstitial. */
    fun checkPurchase(productType: ProductType) {
        launchSafelyOn(viewModelScope, dispatcher) {
            val state = purchaseStateManager.getPurchaseState(productType)
            mutablePurchaseState.postValue(state)
            if (state is PurchaseStateManager.PurchaseState.PurchaseOffer) {
                rewardedAdsManager.getRewardedAd(RewardedAdUnit.POKEMON_WALLPAPER)?.let { mutablePurchaseStateChanged.postValue(it) }
            } else if (state.isEntitled) {
                adLoader.getInterstitialAd(PokemonAdUnit.POKEMON_WALLPAPERS_PREVIEW_FRAGMENT)?.let { mutableOffers.postValue(it) }
            }
        }
    }

    /** A product was chosen, bought or earned: its purchase state is loaded again. */
    fun applySku(productType: ProductType) = checkPurchase(productType)
}
