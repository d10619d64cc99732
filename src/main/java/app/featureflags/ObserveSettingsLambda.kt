/*
 * Suspend block that casts the fragment's feature repository to TrialManager and forces it to
 * refresh when invoked.
 */
package app.featureflags

import ads.TrialManager
import kotlinx.coroutines.CoroutineScope

class ObserveSettingsLambda(private val fragment: FeatureFlagsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.featureRepository.value as TrialManager).forceRefresh()
    }
}
