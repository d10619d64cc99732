package ads

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.os.bundleOf
import app.ext.launchSafelyOn
import app.billing.ProductType
import ads4.PokemonAdUnit
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valletec.galretor.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2 as Logger
import util.resumeSafely
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue
import kotlin.random.Random

class InterstitialAdsManager constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val featureFlagsManager: FeatureFlagManager,
    private val billingManager: BillingManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val dispatcher: CoroutineDispatcher
) {
    private val pageViewCounts: MutableMap<String, Long> = mutableMapOf()
    private var lastShowTimeMillis: Long = 0
    private val mutex = Mutex()

    /**
     * Restores only the main-screen count and the last show time; other units start from zero in
     * memory.
     */
    init {
        GlobalScope.launchSafelyOn(dispatcher) {
            val resultKey = PokemonAdUnit.POKEMON_LIST_FRAGMENT.key

            val count = sharedPreferences.getLong("${resultKey}_PAGE_VIEW_COUNT", 0)
            pageViewCounts[resultKey] = count
            lastShowTimeMillis = sharedPreferences.getLong("LAST_SHOW_TIME_IN_MILLIS", 0L)

            Logger.logger.d("ADD COUNT: $count, LAST SHOWN: $lastShowTimeMillis")
        }
    }

    suspend fun getInterstitialAd(interstitialAdUnit: PokemonAdUnit): InterstitialAd? {
        // The lock keeps the count increment and check in one call from interleaving with another.
        return mutex.withLock {
            val hasPurchasedAdFree = billingManager.isPurchased(ProductType.AD_FREE)
            // Ad-free users get null before the page view is counted.
            if (hasPurchasedAdFree) {
                null
            } else {
                val shouldShow = shouldShowInterstitial(interstitialAdUnit)

                if (shouldShow) {
                    withContext(Dispatchers.Main) {
                        // A load that neither succeeds nor fails within 10 seconds yields null.
                        withTimeoutOrNull(10_000) {
                            suspendCancellableCoroutine { continuation ->
                                val adRequest = AdRequest.Builder()
                                    .apply {
                                        val ftCType = featureFlagsManager.getAllowedTypes(R.string.pref_key_interstitial_ad_ctypes)
                                        // The extra is sent only when the flag has a non-blank
                                        // value.
                                        if (!ftCType.isNullOrBlank()) {
                                            addNetworkExtrasBundle(
                                                AdMobAdapter::class.java,
                                                bundleOf("ft_ctype" to ftCType)
                                            )
                                        }
                                    }
                                    .build()

                                // The callback holds the continuation weakly, so a pending load
                                // does not keep it alive.
                                InterstitialAd.load(
                                    context,
                                    interstitialAdUnit.value,
                                    adRequest,
                                    WeakAdLoadCallback(
                                        WeakReference(
                                            continuation
                                        )
                                    )
                                )
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Persists a zero count and the current time as the last show time.
     */
    fun resetPageViewCount(interstitialAdUnit: PokemonAdUnit) {
        val resultKey = interstitialAdUnit.key

        pageViewCounts[resultKey] = 0
        lastShowTimeMillis = System.currentTimeMillis()

        sharedPreferences.edit {
            putLong("${resultKey}_PAGE_VIEW_COUNT", 0)
            putLong("LAST_SHOW_TIME_IN_MILLIS", lastShowTimeMillis)
        }
    }

    /**
     * Counts the view on every call, even when ads are disabled or the result is false. The new
     * count is kept in memory only.
     */
    private fun shouldShowInterstitial(adUnit: PokemonAdUnit): Boolean {
        val key = adUnit.key
        val pageViewCount = pageViewCounts[key] ?: 0L
        val newPageViewCount = pageViewCount + 1
        pageViewCounts[key] = newPageViewCount

        val currentTimeMillis = System.currentTimeMillis()
        // The absolute difference keeps the gap positive even if the clock is earlier than the
        // stored time.
        val timeSinceLastShow = (lastShowTimeMillis - currentTimeMillis).absoluteValue

        val remoteConfigManager = remoteConfigManager
        return if (remoteConfigManager.areAdsDisabled) {
            false
        } else {
            val rand = Random.nextFloat()

            val interstitialAdRequiredPageViews =
                remoteConfigManager.interstitialAdRequiredPageViewsForMainScreen
            val interstitialAdUnitFrequency = remoteConfigManager.interstitialAdUnitFrequency
            val interstitialAdRequiredTimePeriod =
                remoteConfigManager.interstitialAdRequiredTimePeriod

            Logger.logger.d("$adUnit: ($newPageViewCount, $interstitialAdRequiredPageViews), ($rand, $interstitialAdUnitFrequency), ($timeSinceLastShow, $interstitialAdRequiredTimePeriod)")

            // With required page views 3, the fourth counted view is the first that can pass. A
            // frequency of 0.25 passes about one call in four.
            newPageViewCount > interstitialAdRequiredPageViews &&
                    rand < interstitialAdUnitFrequency &&
                    timeSinceLastShow > interstitialAdRequiredTimePeriod
        }
    }

    private class WeakAdLoadCallback(private val reference: WeakReference<CancellableContinuation<InterstitialAd?>>) :
        InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitial: InterstitialAd) {
            reference.get()?.resumeSafely(interstitial)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            reference.get()?.resumeSafely(null)
        }
    }
}
