package app.pokemon.detail

import ads.AdResponse
import ads.ProductOffer
import ads.PurchaseStateManager
import ads.RewardedAdsManager
import ads4.RewardedAdUnit
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProductType
import app.ext.launchSafelyOn
import app.flickr.NativeAdsRepository
import app.flickr.PokemonRepository
import app.model.Ability
import app.model.Language
import app.model.Move
import app.model.Pokemon
import app.model.PokemonWallpaper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * pokemonId and showcaseWallpapers arrive through the fragment's parametersOf call, in that order.
 */
class PokemonDetailsFragmentViewModel(
    private val pokemonId: Int,
    private val showcaseWallpapers: Boolean,
    private val pokemonRepository: PokemonRepository,
    private val purchaseStateManager: PurchaseStateManager,
    private val sharedPreferences: SharedPreferences,
    private val rewardedAdsManager: RewardedAdsManager,
    private val nativeAdsRepository: NativeAdsRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    data class WallpapersState(
        val wallpapers: List<PokemonWallpaper>,
        val purchaseState: PurchaseStateManager.PurchaseState,
        val rewardedAd: ProductOffer?,
    )

    private val mutablePokemon = MutableLiveData<Pokemon>()
    val pokemon: LiveData<Pokemon> = mutablePokemon
    private val mutableItems = MutableLiveData<List<Ability>>()
    val items: LiveData<List<Ability>> = mutableItems
    private val mutableForms = MutableLiveData<List<Pokemon>>()
    val forms: LiveData<List<Pokemon>> = mutableForms
    private val mutableEvolutions = MutableLiveData<List<Move>>()
    val evolutions: LiveData<List<Move>> = mutableEvolutions
    private val mutableWallpapersState = MutableLiveData<WallpapersState>()
    val wallpapersState: LiveData<WallpapersState> = mutableWallpapersState
    private val mutableRewardedAd = MutableLiveData<AdResponse>()
    val rewardedAd: LiveData<AdResponse> = mutableRewardedAd
    private val mutableStats = MutableLiveData<List<Language>>()
    val stats: LiveData<List<Language>> = mutableStats

    fun onPurchaseStateChanged(sku: ProductType) {
        launchSafelyOn(viewModelScope, dispatcher) {
            // Purchase changes for any other product type leave the wallpaper state untouched.
            if (sku != ProductType.POKEMON_WALLPAPERS) return@launchSafelyOn
            // If no pokemon matches the id, nothing is published.
            val pokemon = pokemonRepository.getPokemonListByIds(listOf(pokemonId)).firstOrNull() ?: return@launchSafelyOn
            val purchaseState = purchaseStateManager.getPurchaseState(sku)
            // If the purchase state equals, by ==, the one already published, this returns early.
            // That skips both a repeat emission and a new ad request.
            if (mutableWallpapersState.value?.purchaseState == purchaseState) return@launchSafelyOn
            // A rewarded ad is requested only while the purchase is still on offer; in every other
            // state it is null.
            val rewardedAd = if (purchaseState is PurchaseStateManager.PurchaseState.PurchaseOffer) {
                rewardedAdsManager.getRewardedAd(RewardedAdUnit.POKEMON_WALLPAPER)
            } else {
                null
            }
            mutableWallpapersState.value = WallpapersState(pokemon.wallpapers, purchaseState, rewardedAd)
        }
    }
}
