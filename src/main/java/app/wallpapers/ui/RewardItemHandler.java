/*
 * Callback run with the RewardItem earned from a rewarded ad. It saves a reward expiration for the
 * POKEMON_WALLPAPER ad unit through the view model's rewarded-ads manager, then reloads purchase
 * state for that unit's sku.
 */
package app.wallpapers.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads4.RewardedAdUnit;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemHandler extends Lambda implements Function1 {
    public final LikedPokemonWallpapersViewModel viewModel;

    public RewardItemHandler(LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel) {
        super(1);
        this.viewModel = likedPokemonWallpapersViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        RewardItem rewardItem = (RewardItem) value;
        // The reward item is checked for null twice, once here and once again before it is saved.
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        LikedPokemonWallpapersViewModel like = this.viewModel;
        RewardedAdUnit rewardedAdUnit = RewardedAdUnit.POKEMON_WALLPAPER;
        Intrinsics.checkNotNullParameter(rewardedAdUnit, "rewardedAdUnit");
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // Saving comes first, so the purchase state loaded on the next line can take the new
        // expiration into account.
        like.rewardedAdsManager.saveExpiration(rewardedAdUnit, rewardItem);
        like.loadPurchaseState(rewardedAdUnit.sku);
        return Unit.INSTANCE;
    }
}
