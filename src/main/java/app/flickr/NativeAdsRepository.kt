package app.flickr

import ads.BillingManager
import ads.FeatureFlagManager
import ads.RemoteConfigManager
import ads4.ScreenAdUnit
import android.content.Context
import androidx.core.os.bundleOf
import app.billing.ProductType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.valletec.galretor.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Native ads for the screens' ad units. Ads are hidden once the user bought ad-free, or while
 * remote config disables ads. A prefetch keeps loaded ads per unit, which getNativeAd hands out
 * before loading a new one.
 */
class NativeAdsRepository(
    private val context: Context,
    private val billingManager: BillingManager,
    private val featureFlagsManager: FeatureFlagManager,
    private val remoteConfigManager: RemoteConfigManager,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    private val mutex = Mutex()
    private val prefetched = mutableMapOf<ScreenAdUnit, MutableList<NativeAd>>()

    suspend fun showAd(adUnit: ScreenAdUnit): Boolean =
        !remoteConfigManager.areAdsDisabled && !billingManager.isPurchased(ProductType.AD_FREE)

    /** Loads ads for the unit ahead of its screen; kept ads are not loaded again. */
    suspend fun prefetch(adUnit: ScreenAdUnit) = mutex.withLock {
        if (showAd(adUnit) && prefetched[adUnit].isNullOrEmpty()) {
            prefetched.getOrPut(adUnit) { mutableListOf() }.addAll(loadAds(adUnit, PREFETCH_COUNT))
        }
    }

    /** A prefetched ad of the unit, else a newly loaded one; null when ads are hidden or none loads. */
    suspend fun getNativeAd(adUnit: ScreenAdUnit = ScreenAdUnit.MAIN_FRAGMENT): NativeAd? = mutex.withLock {
        if (!showAd(adUnit)) {
            null
        } else {
            prefetched[adUnit]?.removeFirstOrNull() ?: loadAds(adUnit, 1).firstOrNull()
        }
    }

    /** Loads on the main thread, as the ads SDK wants; a load that does not end within 10 seconds gives none. */
    private suspend fun loadAds(adUnit: ScreenAdUnit, count: Int): List<NativeAd> = withContext(Dispatchers.Main) {
        withTimeoutOrNull(10_000) {
            suspendCancellableCoroutine<List<NativeAd>> { continuation ->
                val request = AdRequest.Builder().apply {
                    val ctype = featureFlagsManager.getAllowedTypes(R.string.pref_key_native_ad_ctypes)
                    if (ctype.isNotBlank()) {
                        addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("ft_ctype" to ctype))
                    }
                }.build()
                val loadedAds = mutableListOf<NativeAd>()
                val loaderHolder = Ref.ObjectRef<AdLoader>()
                val continuationRef = WeakReference(continuation)
                val loader = AdLoader.Builder(context, adUnit.value)
                    .forNativeAd(AdLoadListener(loadedAds, loaderHolder, continuationRef))
                    .withAdListener(AdErrorCallback(loaderHolder, continuationRef, loadedAds))
                    .build()
                loaderHolder.element = loader
                loader.loadAds(request, count)
            }
        } ?: emptyList()
    }

    private companion object {
        const val PREFETCH_COUNT = 2
    }
}
