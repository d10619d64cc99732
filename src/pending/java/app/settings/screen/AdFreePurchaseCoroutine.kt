package app.settings.screen

import app.billing.ProductType
import com.jakewharton.processphoenix.ProcessPhoenix
import com.valletec.galretor.ui.screen.settings.SettingsActivity

class AdFreePurchaseCoroutine(private val activity: SettingsActivity) {

    suspend operator fun invoke() {
        // The lambda calls ProcessPhoenix.a with this activity when purchase invokes it.
        activity.billingManager.purchase(activity, ProductType.AD_FREE) { ProcessPhoenix.triggerRebirth(activity) }
    }
}
