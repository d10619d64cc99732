/*
 * Looks up a ProductType by its value string, ignoring case, and returns null for null or unknown
 * values; the test-purchase entry is matched only while the ads feature flag is enabled.
 */
package app.billing

import ads.FeatureFlagManager
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductType(
    val value: String,
    val type: String? = "inapp"
) {
    POKEMON_WALLPAPERS("pokemon_wallpapers"),
    AD_FREE("ad_free"),
    TEST_PURCHASED("android.test.purchased");

    companion object {
        fun fromValue(value: String?, featureFlagsManager: FeatureFlagManager): ProductType? {
            return values().find {
                if (it == TEST_PURCHASED) {
                    // The flag is checked first, so with ads disabled this entry never matches,
                    // even for its exact value.
                    featureFlagsManager.isAdsFeatureEnabled() && it.value.equals(value, ignoreCase = true)
                } else {
                    it.value.equals(value, ignoreCase = true)
                }
            }
        }
    }
}
