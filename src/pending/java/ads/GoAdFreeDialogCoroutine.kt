package ads

import android.app.Activity
import app.billing.ProductType
import com.jakewharton.processphoenix.ProcessPhoenix
import com.valletec.galretor.manager.PageViewCountManager

internal suspend fun PageViewCountManager.goAdFreeDialogCoroutine(activity: Activity) {
    activity.run {
        // The restart runs only from the purchase callback, so the process starts again after a
        // purchase.
        billingManager.purchase(
            this,
            ProductType.AD_FREE
        ) {
            // Restart the app once the purchase completes
            ProcessPhoenix.triggerRebirth(this)
        }
    }
}
