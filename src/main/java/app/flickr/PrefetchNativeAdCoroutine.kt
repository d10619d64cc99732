package app.flickr

import ads4.ScreenAdUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The loading screen's block that prefetches native ads for a unit. It is built from Java with the
 * completion of the compiled lambda it stands for, which it does not need.
 */
class PrefetchNativeAdCoroutine(
    private val nativeAdsRepository: NativeAdsRepository,
    private val nativeAdUnit: ScreenAdUnit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        nativeAdsRepository.prefetch(nativeAdUnit)
    }
}
