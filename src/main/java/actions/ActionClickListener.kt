package actions

import ads.PurchaseStateManager
import android.view.View
import app.billing.ProductType

/**
 * The overlay's "start trial" button: starts the offered trial; the product whose trial started
 * is reported to the callback.
 */
class ActionClickListener(
    private val purchaseState: PurchaseStateManager.PurchaseState,
    private val onProductTypeSelected: (ProductType) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        (purchaseState as? PurchaseStateManager.PurchaseState.TrialStartable)?.onTrialStart?.invoke(onProductTypeSelected)
    }
}
