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

/**
 * The go-ad-free dialog's button block as the Java click listener builds it (with the completion
 * of the compiled lambda it stands for, which it does not need): runs goAdFreeDialogCoroutine.
 */
class GoAdFreeDialogCoroutine(
    private val manager: PageViewCountManager,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.goAdFreeDialogCoroutine(activity)
}
