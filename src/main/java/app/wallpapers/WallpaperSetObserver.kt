package app.wallpapers

import ads.PurchaseStateManager
import androidx.lifecycle.Observer
import app.ui3.WallpaperHelper
import pokemon.wallpapers.preview.OnSkuSelectedHandler
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment
import pokemon.wallpapers.preview.PokemonWallpapersPreviewViewModel

/**
 * The preview's purchase state: shown on the overlay (choosing a product applies it) and, once
 * the user is entitled, the long-press hint.
 */
class WallpaperSetObserver(
    private val fragment: PokemonWallpapersPreviewFragment,
    private val viewModel: PokemonWallpapersPreviewViewModel
) : Observer<PurchaseStateManager.PurchaseState> {
    override fun onChanged(value: PurchaseStateManager.PurchaseState) {
        @Suppress("UNCHECKED_CAST")
        fragment.binding.purchaseStateOverlay.showPurchaseState(value, OnSkuSelectedHandler(viewModel) as (app.billing.ProductType) -> Unit)
        if (value.isEntitled) {
            WallpaperHelper.showLongPressHintDialog(fragment.requireContext(), "PokemonWallpapersPreviewFragment")
        }
    }
}
