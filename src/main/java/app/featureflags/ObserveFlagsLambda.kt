/*
 * Suspend block that, run in a coroutine scope, empties the fragment's API response store through
 * its ApiResponseDao.
 */
package app.featureflags

import app.pokemon2.ApiResponseDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ObserveFlagsLambda(private val fragment: FeatureFlagsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.apiResponseDao.value as ApiResponseDao).clear()
    }
}
