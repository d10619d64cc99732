/*
 * Starts an ad-free purchase for an activity and restarts the app when the purchase callback runs;
 * the class wraps that as a scope-and-continuation block a caller can launch.
 */
package ads

import android.app.Activity
import app.billing.ProductType
import com.jakewharton.processphoenix.ProcessPhoenix
import com.valletec.galretor.manager.PageViewCountManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun PageViewCountManager.goAdFreeDialogCoroutine(activity: Activity) {
    // Inside run, this is the activity, so it serves as the purchase context and as the context
    // handed to the restart.
    activity.run {
        billingManager.purchase(
            this,
            ProductType.AD_FREE
        ) {
            // Restart the app once the purchase completes
            ProcessPhoenix.triggerRebirth(this)
        }
    }
}

/** The block that PageViewDialogClickListener launches: it runs [goAdFreeDialogCoroutine]. */
class GoAdFreeDialogCoroutine(
    private val pageViewCountManager: PageViewCountManager,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Ignores scope; returns COROUTINE_SUSPENDED if the block suspends, else its result, skipping
     * the continuation's interceptor.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { pageViewCountManager.goAdFreeDialogCoroutine(activity) }).startCoroutineUninterceptedOrReturn(completion)
}
