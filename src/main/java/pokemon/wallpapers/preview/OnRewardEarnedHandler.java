/*
 * Handles the reward from a rewarded ad for the wallpaper unit. It stores the reward's expiration
 * with the ads manager and then unlocks the unit's sku through applySku, the same method the
 * sku-selection handler calls.
 */
package pokemon.wallpapers.preview;

import java.util.Objects;

import ads4.RewardedAdUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.rewarded.RewardItem;

import ads.internal.Intrinsics;

import kotlin.Unit;

public final class OnRewardEarnedHandler extends Lambda implements Function1 {
  public final PokemonWallpapersPreviewViewModel viewModel;

  public OnRewardEarnedHandler(PokemonWallpapersPreviewViewModel pokemonWallpapersPreviewViewModel) {
    super(1);
    this.viewModel = pokemonWallpapersPreviewViewModel;
  }

  @Override
  public Object invoke(Object value) {
    RewardItem rewardItem = (RewardItem) value;
    Intrinsics.h(rewardItem, "rewardItem");
    PokemonWallpapersPreviewViewModel pokemonWallpapersPreviewViewModel = this.viewModel;
    RewardedAdUnit rewardedAdUnit = RewardedAdUnit.POKEMON_WALLPAPER;
    // Throws NullPointerException if no view model was captured, before anything is saved.
    Objects.requireNonNull(pokemonWallpapersPreviewViewModel);
    Intrinsics.h(rewardedAdUnit, "rewardedAdUnit");
    Intrinsics.h(rewardItem, "rewardItem");
    // Saving comes first, and applySku runs only if saveExpiration returns without throwing.
    pokemonWallpapersPreviewViewModel.rewardedAdsManager.saveExpiration(rewardedAdUnit, rewardItem);
    pokemonWallpapersPreviewViewModel.applySku(rewardedAdUnit.sku);
    return Unit.INSTANCE;
  }
}
