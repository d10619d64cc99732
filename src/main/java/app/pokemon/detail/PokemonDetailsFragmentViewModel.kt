/*
 * Holds the detail screen's state as seven read-only LiveData, each backed by a public mutable
 * twin that loaders post to. Koin builds it with the Pokémon id and showcase flag, plus the
 * repositories and the ad and purchase managers it needs. onPurchaseStateChanged runs on the given
 * dispatcher within viewModelScope and publishes a WallpapersState. That state combines the
 * Pokémon's wallpapers, its purchase state and, for a purchase offer, a rewarded ad.
 */
package app.pokemon.detail

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd as ProductOffer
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

class PokemonDetailsFragmentViewModel(
    @JvmField val pokemonId: Int,
    @JvmField val showcaseWallpapers: Boolean,
    @JvmField val pokemonRepository: PokemonRepository,
    @JvmField val purchaseStateManager: PurchaseStateManager,
    @JvmField val sharedPreferences: SharedPreferences,
    @JvmField val rewardedAdsManager: RewardedAdsManager,
    @JvmField val nativeAdsRepository: NativeAdsRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Being a data class, its equality compares all three fields. rewardedAd is non-null only when
     * purchaseState is a PurchaseOffer.
     */
    data class WallpapersState(
        val wallpapers: List<PokemonWallpaper>,
        val purchaseState: PurchaseStateManager.PurchaseState,
        val rewardedAd: ProductOffer?,
    )

    @JvmField val mutablePokemon = MutableLiveData<Pokemon>()
    val pokemon: LiveData<Pokemon> = mutablePokemon
    @JvmField val mutableItems = MutableLiveData<List<Ability>>()
    val items: LiveData<List<Ability>> = mutableItems
    @JvmField val mutableForms = MutableLiveData<List<Pokemon>>()
    val forms: LiveData<List<Pokemon>> = mutableForms
    @JvmField val mutableEvolutions = MutableLiveData<List<Move>>()
    val evolutions: LiveData<List<Move>> = mutableEvolutions
    @JvmField val mutableWallpapersState = MutableLiveData<WallpapersState>()
    val wallpapersState: LiveData<WallpapersState> = mutableWallpapersState
    @JvmField val mutableRewardedAd = MutableLiveData<NativeAd>()
    val rewardedAd: LiveData<NativeAd> = mutableRewardedAd
    @JvmField val mutableStats = MutableLiveData<List<Language>>()
    val stats: LiveData<List<Language>> = mutableStats

    /**
     * Each call launches its own coroutine, so the work finishes later and the result arrives only
     * through wallpapersState.
     */
    fun onPurchaseStateChanged(sku: ProductType) {
        launchSafelyOn(viewModelScope, dispatcher) {
            // Any product other than POKEMON_WALLPAPERS is ignored.
            if (sku != ProductType.POKEMON_WALLPAPERS) return@launchSafelyOn
            // Looks up a one-element id list, and if the repository returns no Pokémon, nothing is
            // posted.
            val pokemon = pokemonRepository.getPokemonListByIds(listOf(pokemonId)).firstOrNull() ?: return@launchSafelyOn
            val purchaseState = purchaseStateManager.getPurchaseState(sku)
            // Skips the post when the last delivered state has an equal purchase state, which
            // avoids loading another rewarded ad on every resume.
            if (mutableWallpapersState.value?.purchaseState == purchaseState) return@launchSafelyOn
            val rewardedAd = if (purchaseState is PurchaseStateManager.PurchaseState.PurchaseOffer) {
                rewardedAdsManager.getRewardedAd(RewardedAdUnit.POKEMON_WALLPAPER)
            } else {
                null
            }
            // postValue is used because this coroutine runs on dispatcher rather than necessarily
            // on the main thread.
            mutableWallpapersState.postValue(WallpapersState(pokemon.wallpapers, purchaseState, rewardedAd))
        }
    }
}
