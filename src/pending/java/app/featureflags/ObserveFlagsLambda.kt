package app.featureflags

import kotlinx.coroutines.CoroutineScope

class ObserveFlagsLambda(private val fragment: FeatureFlagsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * When invoked, only clears the fragment's analytics helper.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.analyticsHelper.clear()
    }
}
