/*
 * Starts an ad-free purchase from the settings screen and passes the billing manager a callback
 * that restarts the app process through ProcessPhoenix. The two-argument invoke lets the class run
 * as a coroutine block by starting the suspend invoke with the caller's continuation.
 */
package app.settings.screen

import app.billing.ProductType
import com.jakewharton.processphoenix.ProcessPhoenix
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class AdFreePurchaseCoroutine(
    private val activity: SettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** SettingsClickListener launches this as a coroutine block; it runs [invoke]. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        SettingsActivity.getBillingManager(activity).purchase(activity, ProductType.AD_FREE) { ProcessPhoenix.triggerRebirth(activity) }
    }
}
