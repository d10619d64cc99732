/*
 * Turns feature flags on only when the manager's context is a test device, and packages that step
 * as a coroutine block whose invoke starts it on the given continuation without passing through a
 * dispatcher.
 */
package ads

import ads.FeatureFlagManager as FeatureFlagsManager
import app.ext.isTestDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun initializeFeatureFlags(featureFlagsManager: FeatureFlagsManager) {
    featureFlagsManager.flagsEnabled = featureFlagsManager.context.isTestDevice()
}

/** The block that FeatureFlagManager's constructor launches: it runs [initializeFeatureFlags]. */
class FeatureFlagsInitCoroutine(
    private val featureFlagsManager: FeatureFlagsManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope argument is ignored; the call returns Unit directly, or the suspension marker if
     * the block suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { initializeFeatureFlags(featureFlagsManager) }).startCoroutineUninterceptedOrReturn(completion)
}
