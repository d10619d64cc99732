package app.wallpapers;

import com.google.android.gms.ads.rewarded.RewardItem;

import ads4.RewardedAdUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reward handler of the wallpapers list's purchase overlay: the earned reward is saved as
 * temporary access to the rewarded unit, then the wallpapers' purchase state is loaded again.
 */
public final class WallpapersRewardHandler extends Lambda<Unit> implements Function1<RewardItem, Unit> {
    public final PokemonWallpapersListViewModel viewModel;

    public WallpapersRewardHandler(PokemonWallpapersListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(RewardItem rewardItem) {
        RewardedAdUnit rewardedAdUnit = RewardedAdUnit.POKEMON_WALLPAPER;
        viewModel.getRewardedAdsManager().saveExpiration(rewardedAdUnit, rewardItem);
        viewModel.getPurchaseState(rewardedAdUnit.sku);
        return Unit.INSTANCE;
    }
}
