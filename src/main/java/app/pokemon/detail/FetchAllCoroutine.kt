/*
 * Loads one pokemon and then fills the detail screen's holders in sequence: wallpaper purchase
 * state, a native ad, forms, and then abilities, moves and languages. The pokemon lookup gates
 * everything else. The wallpaper state may be posted twice, first without an offer. The last three
 * lookups run concurrently but are posted in a fixed order.
 */
package app.pokemon.detail

import ads.PurchaseStateManager
import ads4.RewardedAdUnit
import ads4.ScreenAdUnit
import app.billing.ProductType
import app.ext.awaitOrNull
import app.pokemon.detail.PokemonDetailsFragmentViewModel.WallpapersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the pokemon with its wallpaper purchase state, the screen's native ad, its forms,
 * abilities, moves and languages, publishing each result as it arrives.
 */
suspend fun PokemonDetailsFragmentViewModel.fetchAll(scope: CoroutineScope) {
    // If no pokemon matches the id, nothing at all is posted.
    val pokemon = pokemonRepository.getPokemonListByIds(listOf(pokemonId)).firstOrNull() ?: return

    // The preference counts as true when it is unset.
    if (sharedPreferences.getBoolean("POKEMON_WALLPAPERS", true)) {
        // When showcasing is off, the state is NotAvailable and the purchase manager is not asked.
        val purchaseState = if (showcaseWallpapers) {
            purchaseStateManager.getPurchaseState(ProductType.POKEMON_WALLPAPERS)
        } else PurchaseStateManager.PurchaseState.NotAvailable

        mutableWallpapersState.postValue(WallpapersState(pokemon.wallpapers, purchaseState, null))
    }

    val purchaseStateCall = scope.async {
        purchaseStateManager.getPurchaseState(ProductType.POKEMON_WALLPAPERS)
    }
    // The call is awaited at once, so this step runs in sequence, not in parallel.
    val purchaseState = awaitOrNull(purchaseStateCall)
    if (purchaseState != null) {
        // Only a PurchaseOffer state leads to a rewarded ad request.
        val productOffer = when(purchaseState) {
            is PurchaseStateManager.PurchaseState.PurchaseOffer -> rewardedAdsManager.getRewardedAd(RewardedAdUnit.POKEMON_WALLPAPER)
           else -> null
        }

        mutableWallpapersState.postValue(WallpapersState(pokemon.wallpapers, purchaseState, productOffer))
    }

    val rewardedAd = nativeAdsRepository.getNativeAd(ScreenAdUnit.POKEMON_DETAIL_FRAGMENT)
    if (rewardedAd != null) {
        mutableRewardedAd.postValue(rewardedAd)
    }

    // Forms are the pokemon whose ids are listed in evolutions.
    mutableForms.postValue(pokemonRepository.getPokemonListByIds(pokemon.evolutions))

    // All three calls start before any await, so they overlap; a slow abilities call delays the
    // posting of the other two.
    val abilities = scope.async {
        pokemonRepository.abilityRepository.getAbilities(pokemonId)
    }
    val evolutions = scope.async {
        pokemonRepository.moveRepository.getMoves(pokemonId)
    }
    val stats = scope.async {
        pokemonRepository.getPokemonLanguagesById(pokemonId)
    }

    val abilitiesResult = awaitOrNull(abilities)
    if (abilitiesResult != null) {
        mutableItems.postValue(abilitiesResult)
    }
    val evolutionsResult = awaitOrNull(evolutions)
    if (evolutionsResult != null) {
        mutableEvolutions.postValue(evolutionsResult)
    }
    val statsResult = awaitOrNull(stats)
    if (statsResult != null) {
        mutableStats.postValue(statsResult)
    }
}
