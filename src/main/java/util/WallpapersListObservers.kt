package util

import ads4.RewardedAdUnit
import androidx.lifecycle.Observer
import app.billing.ProductType
import app.wallpapers.PokemonWallpapersListFragment
import app.wallpapers.PokemonWallpapersListViewModel
import com.google.android.gms.ads.rewarded.RewardedAd

/** Marks the filters button while only some Pokémon types are selected. */
class AllFiltersUnselectedObserver(private val fragment: PokemonWallpapersListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.filtersButton.isActivated = !value
    }
}

/**
 * Offers the loaded rewarded ad on the purchase overlay; the earned reward is saved as temporary
 * access and the purchase state is loaded again.
 */
class RewardedAdObserver(
    private val fragment: PokemonWallpapersListFragment,
    private val viewModel: PokemonWallpapersListViewModel
) : Observer<RewardedAd> {
    override fun onChanged(value: RewardedAd) {
        fragment.binding.purchaseStateOverlay.showOffer(value) { rewardItem ->
            viewModel.rewardedAdsManager.saveExpiration(RewardedAdUnit.POKEMON_WALLPAPER, rewardItem)
            viewModel.getPurchaseState(ProductType.POKEMON_WALLPAPERS)
        }
    }
}
