/*
 * Observer of purchase-state changes on the liked-wallpapers screen. Each new PurchaseState goes
 * to the binding's purchase-state overlay along with a SkuSelectedHandler, so a product picked in
 * the overlay makes the view model reload purchase state. When the state reports entitlement, it
 * also shows a long-press hint dialog.
 */
package app.wallpapers.ui;

import ads.PurchaseStateManager;

import androidx.lifecycle.Observer;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import app.ui3.WallpaperHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStateObserver implements Observer {
    public final LikedPokemonWallpapersFragment fragment;
    public final LikedPokemonWallpapersViewModel viewModel;

    public PurchaseStateObserver(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment, LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel) {
        this.fragment = likedPokemonWallpapersFragment;
        this.viewModel = likedPokemonWallpapersViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        LikedPokemonWallpapersFragment it = this.fragment;
        LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel = this.viewModel;
        PurchaseStateManager.PurchaseState purchaseState = (PurchaseStateManager.PurchaseState) value;
        LikedPokemonWallpapersFragment.Companion companion = LikedPokemonWallpapersFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(likedPokemonWallpapersViewModel, "$this_with");
        PokemonWallpapersPurchaseStateOverlay pokemonWallpapersPurchaseStateOverlay = it.getBinding().purchaseStateOverlay;
        // A null purchase state throws here, before the overlay is touched.
        Intrinsics.checkNotNullExpressionValue(purchaseState, "purchaseState");
        // Each update creates a new SkuSelectedHandler bound to the same view model.
        pokemonWallpapersPurchaseStateOverlay.showPurchaseState(purchaseState, new SkuSelectedHandler(likedPokemonWallpapersViewModel));
        if (purchaseState.isEntitled()) {
            WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
            // requireContext throws if the fragment is not attached when an entitled state
            // arrives.
            wallpaperHelper.showLongPressHintDialog(it.requireContext(), "LikedPokemonWallpapersFragment");
        }
    }
}
