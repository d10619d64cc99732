package ads4

import app.billing.ProductType
import logging.Logger2
import ads.BillingManager
import ads.RemoteConfigManager
import kotlin.random.Random

enum class RewardedAdUnit(
    val adUnitId: String,
    @JvmField
    val sku: ProductType
) {

    POKEMON_WALLPAPER("ca-app-pub-0000000000000000/0000000000", ProductType.POKEMON_WALLPAPERS);

    suspend fun shouldShowAd(
        billingManager: BillingManager,
        remoteConfigManager: RemoteConfigManager
    ): Boolean {
        // Nothing is shown while remote config disables ads, whatever the purchase state.
        if (remoteConfigManager.areAdsDisabled) {
            return false
        }

        val chance = Random.nextFloat()
        var frequency = 1.0f
        val configValue = remoteConfigManager.remoteConfig.getValue("rewarded_ad_unit_frequency")
        // Source 0 means the value is only the static default, so the fallback is kept
        if (configValue.source == 0) {
            Logger2.debug("Source was VALUE_SOURCE_STATIC, returning $frequency for key: rewarded_ad_unit_frequency!")
        } else {
            // If the value cannot be read as a number, the error is only logged and the fallback
            // of 1.0 stays.
            try {
                frequency = configValue.asDouble().toFloat()
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
        // Frequency is the chance of skipping. At 0.25 about 75% of calls go on, and at the 1.0
        // fallback none do.
        if (chance < frequency) {
            return false
        }

        // The purchase is checked only after the random draw lets the call go on.
        return !billingManager.isPurchased(sku)
    }
}
