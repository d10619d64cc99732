/*
 * Handles a tap on a wallpaper item by branching on the purchase state captured at construction. A
 * startable trial passes the item's click callback to the trial starter. A purchase offer hands
 * the context and the item's long-click callback to the purchase flow. A running trial countdown
 * or a completed purchase applies the wallpaper directly.
 */
package app.moves.ui;

import ads.PurchaseStateManager;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.ui.binding.PokemonWallpaperItemBinding;
import app.ui3.WallpaperHelper;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseStateManager.PurchaseState purchaseState;
    public final PokemonWallpaperItem owner;
    public final Context context;
    public final PokemonWallpaperItemBinding binding;

    @Override
    public final void onClick(View v) {
        if (purchaseState instanceof PurchaseStateManager.PurchaseState.TrialStartable) {
            Function1 callback = owner.getOnWallpaperClick();
            // With no click callback registered, the tap is ignored and no trial is started.
            if (callback == null) {
                return;
            }
            // After starting the trial the wallpaper is applied as well.
            ((PurchaseStateManager.PurchaseState.TrialStartable) purchaseState).onTrialStart.invoke(callback);
        } else if (!(purchaseState instanceof PurchaseStateManager.PurchaseState.TrialCountdown)
                && !purchaseState.equals(PurchaseStateManager.PurchaseState.Purchased.INSTANCE)) {
            // Reached only for states other than trial startable, trial countdown and purchased. A
            // state that is not a purchase offer, a context that is not an Activity, or a missing
            // long-click callback all end at the return below with nothing done.
            if (purchaseState instanceof PurchaseStateManager.PurchaseState.PurchaseOffer) {
                if (context instanceof Activity) {
                    Function1 callback = owner.getOnWallpaperLongClick();
                    if (callback == null) {
                        return;
                    }
                    ((Function2) ((PurchaseStateManager.PurchaseState.PurchaseOffer) purchaseState).onPurchase).invoke(context, callback);
                }
            }
            return;
        }
        // The title text's current color is passed along with the wallpaper.
        WallpaperHelper.INSTANCE.setPokemonWallpaper(
                context,
                owner.getPokemonWallpaper(),
                binding.titleText.getCurrentTextColor()
        );
    }

    public PurchaseClickListener(
            PurchaseStateManager.PurchaseState purchaseState,
            PokemonWallpaperItem owner,
            Context context,
            PokemonWallpaperItemBinding binding
    ) {
        this.purchaseState = purchaseState;
        this.owner = owner;
        this.context = context;
        this.binding = binding;
    }
}
