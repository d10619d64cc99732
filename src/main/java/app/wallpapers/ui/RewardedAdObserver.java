/*
 * Observer that offers each newly delivered RewardedAd on the liked-wallpapers screen. It passes
 * the ad to the binding's purchase-state overlay through showOffer, together with a
 * RewardItemHandler bound to the view model. A reward earned from that ad is then saved, and
 * purchase state is reloaded.
 */
package app.wallpapers.ui;

import androidx.lifecycle.Observer;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdObserver implements Observer {
    public final LikedPokemonWallpapersFragment fragment;
    public final LikedPokemonWallpapersViewModel viewModel;

    public RewardedAdObserver(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment, LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel) {
        this.fragment = likedPokemonWallpapersFragment;
        this.viewModel = likedPokemonWallpapersViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        LikedPokemonWallpapersFragment likedPokemonWallpapersFragment = this.fragment;
        LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel = this.viewModel;
        RewardedAd it = (RewardedAd) value;
        LikedPokemonWallpapersFragment.Companion companion = LikedPokemonWallpapersFragment.Companion;
        Intrinsics.checkNotNullParameter(likedPokemonWallpapersFragment, "this$0");
        Intrinsics.checkNotNullParameter(likedPokemonWallpapersViewModel, "$this_with");
        PokemonWallpapersPurchaseStateOverlay pokemonWallpapersPurchaseStateOverlay = likedPokemonWallpapersFragment.getBinding().purchaseStateOverlay;
        // A null ad throws here, so the overlay never receives one.
        Intrinsics.checkNotNullExpressionValue(it, "rewardedAd");
        // Each new ad gets its own RewardItemHandler, all sharing the same view model.
        pokemonWallpapersPurchaseStateOverlay.showOffer(it, new RewardItemHandler(likedPokemonWallpapersViewModel));
    }
}
