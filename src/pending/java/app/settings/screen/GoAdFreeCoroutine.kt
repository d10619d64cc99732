package app.settings.screen

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import app.billing.ProductType

class GoAdFreeCoroutine(private val activity: SettingsActivity) {

    suspend operator fun invoke() {
        val isAdFree = activity.billingManager.isPurchased(ProductType.AD_FREE)
        // The view is hidden when the product is already owned, or when no SKU details are
        // returned.
        if (isAdFree) {
            activity.binding.goAdFreeView.isGone = true
        } else {
            val adFreeSkuDetails = activity.billingManager.getSkuDetails(ProductType.AD_FREE)
            if (adFreeSkuDetails != null) {
                // a() supplies the argument for the go_ad_free format string.
                activity.binding.goAdFreeView.text = activity.getString(R.string.go_ad_free, adFreeSkuDetails.a())
                activity.binding.goAdFreeView.isVisible = true
            } else {
                activity.binding.goAdFreeView.isGone = true
            }
        }
    }
}
