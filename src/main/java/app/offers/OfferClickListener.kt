package app.offers

import android.content.Context
import android.view.View
import app.ext.findActivity
import app.moves.ui.PokemonWallpaperItem
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * A wallpaper row's offer button: shows the rewarded ad; the earned reward goes to the row's
 * purchase-result callback. Without a host activity the tap does nothing.
 */
class OfferClickListener(
    private val context: Context,
    private val offer: RewardedAd,
    private val item: PokemonWallpaperItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = context.findActivity() ?: return
        offer.show(activity) { rewardItem -> item.onPurchaseResult?.invoke(rewardItem) }
    }
}
