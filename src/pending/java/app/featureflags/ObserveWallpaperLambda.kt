package app.featureflags

import kotlinx.coroutines.CoroutineScope

class ObserveWallpaperLambda(private val fragment: FeatureFlagsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * When invoked, only clears likes through the fragment's widget repository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.widgetRepository.clearLikes()
    }
}
