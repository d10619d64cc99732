/*
 * Loads and caches one rewarded ad, and records how long a granted reward lasts. getRewardedAd
 * first asks the ad unit whether an ad should show. It then returns the cached ad, or starts a
 * load on the main thread and waits up to ten seconds for the load callback. A loaded ad is stored
 * and given rewardedAdCanceller, whose callbacks clear the cache so that the next call loads a
 * fresh ad. saveExpiration turns the wallpaper unit's reward into an expiry time in
 * SharedPreferences.
 */
package ads

import com.valletec.galretor.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import ui.ads.InterstitialAdCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import ads4.RewardedAdUnit
import util.safeResume
import java.lang.ref.WeakReference

@SuppressLint("ApplySharedPref")
class RewardedAdsManager(
    val context: Context,
    val billingManager: BillingManager,
    val sharedPreferences: SharedPreferences,
    val remoteConfigManager: RemoteConfigManager,
    val featureFlagsManager: FeatureFlagManager
) {

    /**
     * Serialises getRewardedAd, so two concurrent callers cannot start two loads at once.
     */
    val mutex = Mutex()
    var rewardedAd: RewardedAd? = null

    /**
     * Both lambdas detach this callback from the cached ad and drop the ad, so the next
     * getRewardedAd loads a new one.
     */
    var rewardedAdCanceller = InterstitialAdCallback(
        {
            rewardedAd?.setFullScreenContentCallback(null)
            rewardedAd = null
        },
        {
            rewardedAd?.setFullScreenContentCallback(null)
            rewardedAd = null
        }
    )

    suspend fun getRewardedAd(rewardedAdUnit: RewardedAdUnit): RewardedAd? = mutex.withLock {
        // Returning here exits withLock, so the mutex is released.
        if (!rewardedAdUnit.shouldShowAd(billingManager, remoteConfigManager)) {
            return null
        }

        return@withLock if (rewardedAd == null) {
            withContext(Dispatchers.Main) {
                // If the load takes more than 10,000 ms, the caller gets null.
                withTimeoutOrNull(10_000) {
                    suspendCancellableCoroutine<RewardedAd?> { cont ->

                        val adRequest = AdRequest.Builder().apply {
                            val ctype = featureFlagsManager.getAllowedTypes(R.string.pref_key_rewarded_ad_ctypes)
                            // A blank type string adds no extras to the request.
                            if (ctype.isBlank().not()) {
                                val extras = bundleOf("ft_ctype" to ctype)
                                addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            }

                        }.build()

                        // The load callback holds the continuation weakly; if it has been
                        // collected, the result is simply not delivered.
                        val contRef = WeakReference(cont)
                        val rewardedAdLoadCallback = object : RewardedAdLoadCallback() {

                            override fun onAdLoaded(ad: RewardedAd) {
                                // The ad is cached even when the timeout has already fired, so a
                                // later call returns it without loading.
                                this@RewardedAdsManager.rewardedAd = ad
                                ad.setFullScreenContentCallback(rewardedAdCanceller)
                                Logger2.log("Loaded new rewarded ad!")
                                contRef.get()?.let { safeResume(it, ad) }
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                contRef.get()?.let { safeResume(it, null) }
                            }
                        }

                        RewardedAd.load(context, rewardedAdUnit.adUnitId, adRequest, rewardedAdLoadCallback)
                    }
                }
            }
        } else {
            Logger2.log("Returning cached rewarded ad!")
            rewardedAd
        }
    }

    fun saveExpiration(rewardedAdUnit: RewardedAdUnit, rewardItem: RewardItem) {
        when (rewardedAdUnit) {
            RewardedAdUnit.POKEMON_WALLPAPER -> {
                // The reward amount is a number of days
                val time = rewardItem.amount * 86400000L + System.currentTimeMillis()
                sharedPreferences.edit().run {
                    putLong("POKEMON_WALLPAPERS_EXPIRATION_TIME", time)
                    // The write is synchronous, which is why ApplySharedPref is suppressed.
                    commit()
                }
            }
            else -> {}
        }
    }
}
