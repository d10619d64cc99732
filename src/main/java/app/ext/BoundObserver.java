/*
 * One LiveData Observer class whose constructor picks one of three behaviors, recorded in kind,
 * with target and extra holding the objects that behavior works on. Kind 0 relays values into a
 * MediatorLiveData but drops the first emission, using a BooleanRef as the flag. Kinds 1 and 2
 * receive a RewardedAd and show it as an offer on the purchase state overlay of a wallpapers list
 * or preview fragment. In both, the reward handler is built from the matching view model. The
 * LiveData this observes must emit the type its kind expects.
 */
package app.ext;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import kotlin.jvm.internal.Ref.BooleanRef;

import app.wallpapers.PokemonWallpapersListFragment;
import app.wallpapers.PokemonWallpapersListViewModel;
import app.wallpapers.WallpapersRewardHandler;

import com.google.android.gms.ads.rewarded.RewardedAd;

import pokemon.wallpapers.preview.OnRewardEarnedHandler;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewViewModel;

import ads.internal.NullChecks;

public final class BoundObserver implements Observer {
    // Selects which of the observer bodies below runs
    public final int kind;
    /**
     * First captured value: the BooleanRef flag, or the fragment whose binding supplies the
     * overlay. Its runtime type must match kind, because onChanged casts it without checking.
     */
    public final Object target;
    /**
     * Second captured value: the MediatorLiveData to forward into, or the view model handed to the
     * reward handler.
     */
    public final Object extra;

    /**
     * The flag lives in a BooleanRef, not in this observer, so it can be shared and keeps its
     * state across onChanged calls.
     */
    public BoundObserver(BooleanRef target, MediatorLiveData extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    public BoundObserver(PokemonWallpapersListFragment target, PokemonWallpapersListViewModel extra) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
    }

    public BoundObserver(PokemonWallpapersPreviewFragment target, PokemonWallpapersPreviewViewModel extra) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object p) {
        switch (this.kind) {
            case 0:
                BooleanRef skipped = (BooleanRef) this.target;
                MutableLiveData mediator = (MediatorLiveData) this.extra;
                NullChecks.checkParameter(skipped, "$skipped");
                NullChecks.checkParameter(mediator, "$mediatorLiveData");
                // The first emission is skipped, later ones are forwarded
                if (skipped.element) {
                    // Example: the source emits A, then B. A only sets the flag, while B reaches
                    // the mediator through setValue, which LiveData requires on the main thread.
                    mediator.setValue(p);
                    return;
                } else {
                    skipped.element = true;
                    return;
                }
            case 1:
                PokemonWallpapersListFragment pokemonWallpapersListFragment = (PokemonWallpapersListFragment) this.target;
                PokemonWallpapersListViewModel pokemonWallpapersListViewModel = (PokemonWallpapersListViewModel) this.extra;
                RewardedAd rewardedAd = (RewardedAd) p;
                PokemonWallpapersListFragment.Companion companion = PokemonWallpapersListFragment.Companion;
                NullChecks.checkParameter(pokemonWallpapersListFragment, "this$0");
                NullChecks.checkParameter(pokemonWallpapersListViewModel, "$this_with");
                // The overlay is looked up on every emission, not cached, so each ad goes to
                // whichever binding the fragment holds at that moment.
                PokemonWallpapersPurchaseStateOverlay pokemonWallpapersPurchaseStateOverlay = pokemonWallpapersListFragment.getBinding().purchaseStateOverlay;
                NullChecks.checkValue(rewardedAd, "rewardedAd");
                // A fresh WallpapersRewardHandler for each ad ties the reward callback to this
                // list view model.
                pokemonWallpapersPurchaseStateOverlay.showOffer(rewardedAd, new WallpapersRewardHandler(pokemonWallpapersListViewModel));
                return;
            default:
                PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment = (PokemonWallpapersPreviewFragment) this.target;
                PokemonWallpapersPreviewViewModel previewViewModel = (PokemonWallpapersPreviewViewModel) this.extra;
                RewardedAd rewardedAd2 = (RewardedAd) p;
                PokemonWallpapersPreviewFragment.Companion companion2 = PokemonWallpapersPreviewFragment.Companion;
                NullChecks.checkParameter(pokemonWallpapersPreviewFragment, "this$0");
                NullChecks.checkParameter(previewViewModel, "$this_with");
                PokemonWallpapersPurchaseStateOverlay pokemonWallpapersPurchaseStateOverlay2 = pokemonWallpapersPreviewFragment.getBinding().purchaseStateOverlay;
                NullChecks.checkValue(rewardedAd2, "rewardedAd");
                // Same as kind 1, but the reward goes through OnRewardEarnedHandler to the preview
                // view model. Any kind other than 0 or 1 lands here.
                pokemonWallpapersPurchaseStateOverlay2.showOffer(rewardedAd2, new OnRewardEarnedHandler(previewViewModel));
                return;
        }
    }
}
