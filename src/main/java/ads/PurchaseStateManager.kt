/*
 * Turns billing and trial data for one product into a PurchaseState that the UI can act on. A
 * completed purchase takes priority. Otherwise the trial status decides between a trial that can
 * be started, a running trial, or a priced offer. The offer and startable-trial states carry
 * callbacks that call back into BillingManager or TrialManager only when they are invoked.
 */
package ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.billing.ProductType
import app.ext.launchSafely

class PurchaseStateManager(
    private val billingManager: BillingManager,
    private val trialManager: TrialManager
) {
    sealed class PurchaseState {
        object Purchased : PurchaseState()
        class TrialStartable(
            @JvmField val trialPeriodMillis: Long,
            @JvmField val onTrialStart: ((ProductType) -> Unit) -> Unit
        ) : PurchaseState()

        class TrialCountdown(val remainingMillis: Long) : PurchaseState()
        class PurchaseOffer(
            @JvmField val price: String,
            @JvmField val onPurchase: (Activity, (ProductType) -> Unit) -> Unit
        ) : PurchaseState()

        object NotAvailable : PurchaseState()

        /**
         * Purchased and a running trial count as entitled. TrialStartable and PurchaseOffer still
         * need the user to act, and NotAvailable never grants access.
         */
        val isEntitled get() = this is Purchased || this is TrialCountdown
    }

    suspend fun getPurchaseState(sku: ProductType): PurchaseState =
        when {
            // This is checked first, so an owned product never shows a trial or an offer, whatever
            // its trial status.
            billingManager.isPurchased(sku) -> PurchaseState.Purchased
            else -> when (val trialStatus = trialManager.getTrialStatus(sku)) {
                is TrialManager.TrialStatus.Unknown -> billingManager.getSkuDetails(sku)?.let {
                    PurchaseState.PurchaseOffer(it.price) { activity, onPurchaseCompleted ->
                        if (activity is LifecycleOwner) {
                            activity.lifecycleScope.launchSafely {
                                billingManager.purchase(activity, sku, onPurchaseCompleted)
                            }
                        }
                    }
                } ?: PurchaseState.NotAvailable
                is TrialManager.TrialStatus.NotStarted -> PurchaseState.TrialStartable(trialStatus.durationMillis) { onTrialStarted ->
                    trialManager.startTrial(sku, onTrialStarted)
                }
                is TrialManager.TrialStatus.Started -> PurchaseState.TrialCountdown(trialStatus.endTimeMillis)
            }
        }
}
