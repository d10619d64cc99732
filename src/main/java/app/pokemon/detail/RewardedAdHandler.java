/*
 * Callback that receives a RewardItem for the wallpaper reward. It has the view model's
 * rewardedAdsManager save an expiration for the POKEMON_WALLPAPER unit from that reward. Only
 * after that does it call onPurchaseStateChanged with the same unit's sku.
 */
package app.pokemon.detail;

import kotlin.Unit;

import com.google.android.gms.ads.rewarded.RewardItem;

import ads4.RewardedAdUnit;

import app.util2.LambdaBase;

import functions.Callback;

public final class RewardedAdHandler extends LambdaBase implements Callback {
    public final PokemonDetailsFragment fragment;

    @Override
    public Object invoke(Object o) {
        RewardItem rewardItem = (RewardItem) o;
        PokemonDetailsFragment fragment = this.fragment;
        PokemonDetailsFragmentViewModel viewModel = fragment.getViewModel();
        RewardedAdUnit rewardedAdUnit = RewardedAdUnit.POKEMON_WALLPAPER;
        viewModel.rewardedAdsManager.saveExpiration(rewardedAdUnit, rewardItem);
        viewModel.onPurchaseStateChanged(rewardedAdUnit.sku);
        return Unit.INSTANCE;
    }

    public RewardedAdHandler(PokemonDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
