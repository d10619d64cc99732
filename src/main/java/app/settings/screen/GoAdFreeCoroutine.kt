/*
 * Sets up the settings screen's second button from billing state: the button is hidden once the
 * ad-free product is bought, and otherwise is labelled with its price and shown. The two-argument
 * invoke runs the suspend invoke as a coroutine block with the given continuation.
 */
package app.settings.screen

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.billing.ProductType

class GoAdFreeCoroutine(
    private val activity: SettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** SettingsActivity launches this as a coroutine block; it runs [invoke]. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        // Purchase state is checked first, so a buyer never sees the offer even when product
        // details are available.
        val isAdFree = SettingsActivity.getBillingManager(activity).isPurchased(ProductType.AD_FREE)
        if (isAdFree) {
            activity.binding.secondButton.isGone = true
        } else {
            val adFreeSkuDetails = SettingsActivity.getBillingManager(activity).getSkuDetails(ProductType.AD_FREE)
            if (adFreeSkuDetails != null) {
                // The price supplies the argument for the go_ad_free format string.
                activity.binding.secondButton.text = activity.getString(R.string.go_ad_free, adFreeSkuDetails.price)
                activity.binding.secondButton.isVisible = true
            } else {
                // Without product details there is no price to show, so the button stays hidden
                // instead of showing an empty offer.
                activity.binding.secondButton.isGone = true
            }
        }
    }
}
