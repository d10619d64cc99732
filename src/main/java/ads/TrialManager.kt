/*
 * Looks up and starts per-product trials through a trial client, combining the client's answer
 * with a locally stored rewarded-ad expiry. getTrialStatus holds a mutex so that lookups run one
 * at a time, bounds each lookup with a ten-second timeout, and turns the client's callback into a
 * TrialStatus through TrialStatusCallback. forceRefresh runs every product through that path,
 * while startTrial forwards to the client without waiting.
 */
package ads

import app.billing.ProductType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import logging.Logger2
import trial.TrialCallback
import zg.c_2 as TrialClient
import kotlin.coroutines.resume

class TrialManager constructor(
        trialy: TrialClient,
        private val remoteConfigManager: RemoteConfigManager,
        private val rewardedAdsManager: RewardedAdsManager
) {

    private val trialClient: TrialClient = trialy

    // Serializes trial status lookups
    private val mutex = Mutex()

    /**
     * A failure or timeout on one product is logged, and the products after it are skipped.
     */
    suspend fun forceRefresh() {
        try {
            for (sku in ProductType.values()) {
                getTrialStatus(sku)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /** Asks the trial service to start the trial; onTrialStarted gets the product whatever it answers. */
    fun startTrial(sku: ProductType, onTrialStarted: (ProductType) -> Unit) {
        trialClient.startTrial(sku.value, TrialStartedListener(object : mh.l_2<ProductType, Unit> {
            override fun o(p1: ProductType) = onTrialStarted(p1)
        }, sku))
    }

    sealed class TrialStatus {
        object Unknown : TrialStatus()
        class NotStarted(val durationMillis: Long) : TrialStatus()
        class Started(val endTimeMillis: Long) : TrialStatus()
    }

    @Suppress("LocalVariableName")
    suspend fun getTrialStatus(sku: ProductType): TrialStatus = mutex.withLock {
        withTimeout(10_000) {
            return@withTimeout suspendCancellableCoroutine<TrialStatus> { cont ->
                var status: TrialStatus = TrialStatus.Unknown

                // Only POKEMON_WALLPAPERS has a local fallback: a stored expiry later than now
                // gives Started. For example, now 1,000 and stored 5,000 give Started(5,000),
                // while a missing key reads 0 and leaves Unknown.
                when (sku) {
                    ProductType.POKEMON_WALLPAPERS -> {
                        val now = System.currentTimeMillis()
                        val endTime = rewardedAdsManager.sharedPreferences.getLong("POKEMON_WALLPAPERS_EXPIRATION_TIME", 0)
                        if (now < endTime) {
                            status = TrialStatus.Started(endTime)
                        }
                    }
                    else -> {}
                }

                try {
                    trialClient.checkTrial(sku.value, TrialStatusCallback(sku, remoteConfigManager) { trialStatus ->
                        status = trialStatus
                    })
                } catch (e: Exception) {
                    Logger2.error(e)
                } finally {
                    // This resumes as soon as checkTrial returns or throws, so only a callback
                    // made before then changes the result; otherwise the preset status is
                    // returned.
                    cont.resume(status)
                }
            }
        }
    }

    private class TrialStatusCallback(private val sku: ProductType, private val remoteConfigManager: RemoteConfigManager, private val onStatus: (TrialStatus) -> Unit) : TrialCallback {

        override fun onTrialStatus(i: Int, trialEnd: Long, skuDetails: String) {
            when (i) {
                2 -> {
                    // trialEnd is taken as seconds from now, so 3,600 becomes now plus 3,600,000
                    // ms.
                    val endTimeMillis = System.currentTimeMillis() + (trialEnd * 1_000)
                    onStatus(TrialStatus.Started(endTimeMillis))
                    Logger2.info("Trial end time for $sku: $endTimeMillis")
                }
                5 -> {
                    // The duration comes from the remote config key "<sku
                    // value>_sku_trial_period".
                    val trialPeriod = remoteConfigManager.getLong("${sku.value}_sku_trial_period")
                    onStatus(TrialStatus.NotStarted(trialPeriod))
                    Logger2.info("Trial not yet started for $sku")
                }
                else -> Logger2.info("Trial status for $sku: $i")
            }
        }
    }
}
