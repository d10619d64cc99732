package offerclicks

import android.view.View
import app.ext.findActivity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay

/**
 * The overlay's secondary button: shows the rewarded ad; the reward, once earned, goes to the
 * callback. Without a host activity the tap does nothing.
 */
class OfferClickListener(
    private val overlay: PokemonWallpapersPurchaseStateOverlay,
    private val productOffer: RewardedAd,
    private val onRewardEarned: (RewardItem) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = overlay.context.findActivity() ?: return
        productOffer.show(activity) { rewardItem -> onRewardEarned(rewardItem) }
    }
}
