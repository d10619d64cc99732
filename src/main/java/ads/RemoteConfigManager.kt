/*
 * Reads feature switches, API keys and timing values from Firebase Remote Config and supplies
 * fallbacks when a value is absent or unreadable. The boolean and numeric getters check the value
 * source. VALUE_SOURCE_STATIC means neither a fetched nor an in-app default value exists, so a
 * hard-coded fallback is returned. A value that fails to parse is logged and replaced by that same
 * fallback. Strings fall back to defaultStrings and finally to an empty string. Every getter reads
 * the config on each access, so later reads reflect whatever values are then active.
 */
package ads

import app.billing.ProductType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import logging.Logger2 as Logger
import org.json.JSONObject

class RemoteConfigManager(@JvmField val remoteConfig: v9.c_2) {
    private val firebaseRemoteConfig: FirebaseRemoteConfig get() = remoteConfig
    companion object {
        /**
         * These keys must match the remote parameter names exactly; a mismatch makes the getters
         * below always see a static source.
         */
        const val ADS_DISABLED_KEY = "ads_disabled"
        const val DISABLE_OPEN_WEATHER_MAP_KEY = "disable_open_weather_map"
        const val POPULAR_WALLPAPERS_REFRESH_TIME_KEY = "popular_wallpapers_refresh_time"

        /**
         * getString uses these fallbacks only when the remote string is blank. The OpenWeatherMap
         * entry holds several keys as one comma-separated string.
         */
        val defaultStrings = mapOf(
            "accuweather_api_key" to "YOUR_ACCUWEATHER_API_KEY",
            "flickr_api_key" to "YOUR_FLICKR_API_KEY",
            "open_weather_map_api_keys" to listOf(
                "YOUR_OPEN_WEATHER_MAP_API_KEY_1",
                "YOUR_OPEN_WEATHER_MAP_API_KEY_2"
            ).joinToString(","),
            "time_zone_db_api_key" to "YOUR_TIME_ZONE_DB_API_KEY",
            "world_air_quality_index_api_key" to "YOUR_WORLD_AIR_QUALITY_INDEX_API_KEY",
            "trialy_api_key" to "YOUR_TRIALY_API_KEY"
        )

        /**
         * The trial length is keyed by the product's value plus "_sku_trial_period". Seven days
         * equals 604,800,000 ms.
         */
        val defaultLongs = mapOf(
            "${ProductType.POKEMON_WALLPAPERS.value}_sku_trial_period" to TimeUnit.DAYS.toMillis(7)
        )

        /**
         * run returns the result of toString(), so each prompt config is a JSON string, not a
         * JSONObject. Low, medium and high differ in minimum_threshold (10, 15, 20), and the high
         * one also allows 3 launches with a period of 20.
         */
        val lowThresholdPromptConfig = JSONObject().run {
            put("minimum_threshold", 10)
            put("maximum_launches", 1)
            put("period_between_launches", 0)
            toString()
        }

        val mediumThresholdPromptConfig = JSONObject().run {
            put("minimum_threshold", 15)
            put("maximum_launches", 1)
            put("period_between_launches", 0)
            toString()
        }

        val highThresholdPromptConfig = JSONObject().run {
            put("minimum_threshold", 20)
            put("maximum_launches", 3)
            put("period_between_launches", 20)
            toString()
        }
    }

    /**
     * Returns true both when the key is unset (static source) and when parsing fails, so ads stay
     * disabled unless the remote value reads false.
     */
    val areAdsDisabled
        get() = firebaseRemoteConfig.getValue(ADS_DISABLED_KEY).let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                val result = true

                Logger.instance.info("Source was VALUE_SOURCE_STATIC, returning $result for key: $ADS_DISABLED_KEY!")

                return@let result
            }

            return@let try {
                value.asBoolean()
            } catch (e: Exception) {
                Logger.instance.error(e)

                true
            }
        }

    /**
     * The elvis chain tries the remote string, then defaultStrings, then an empty string, and the
     * warning fires only in that last case. For example, a blank remote "flickr_api_key" returns
     * its defaultStrings entry.
     */
    fun getString(key: String) =
        firebaseRemoteConfig.getString(key)
            .takeUnless(String::isBlank) ?: defaultStrings[key]
            ?: "".also {
                Logger.instance.warning("Default value for $key was null!")
            }

    /**
     * Unlike the other numeric getters, this has no source check or fallback, so a missing key
     * yields the library's default long.
     */
    fun getLong(key: String) = firebaseRemoteConfig.getLong(key)

    /**
     * Mirrors areAdsDisabled with the opposite fallback: an unset or unparseable value leaves
     * OpenWeatherMap enabled.
     */
    val isOpenWeatherMapDisabled
        get() = firebaseRemoteConfig.getValue(DISABLE_OPEN_WEATHER_MAP_KEY).let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                val result = false

                Logger.instance.info("Source was VALUE_SOURCE_STATIC, returning $result for key: $DISABLE_OPEN_WEATHER_MAP_KEY!")

                return@let result
            }

            return@let try {
                value.asBoolean()
            } catch (e: Exception) {
                Logger.instance.error(e)

                false
            }
        }

    val popularWallpapersRefreshMillis
        get() = firebaseRemoteConfig.getValue(POPULAR_WALLPAPERS_REFRESH_TIME_KEY).let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                // Twelve hours equals 43,200,000 ms. The catch below repeats this value, so change
                // both together.
                val result = TimeUnit.HOURS.toMillis(12L)

                Logger.instance.info("Source was VALUE_SOURCE_STATIC, returning $result for key: $POPULAR_WALLPAPERS_REFRESH_TIME_KEY!")

                return@let result
            }

            return@let try {
                value.asLong()
            } catch (e: Exception) {
                Logger.instance.error(e)

                TimeUnit.HOURS.toMillis(12L)
            }
        }

    /** Page views the main screen counts before an interstitial may show; 3 unless the remote value says otherwise. */
    val interstitialAdRequiredPageViewsForMainScreen: Long
        get() = longValue("interstitial_ad_required_page_views_for_main_screen", 3L)

    /** Chance that a counted page view may show an interstitial; 0.25 unless the remote value says otherwise. */
    val interstitialAdUnitFrequency: Float
        get() = firebaseRemoteConfig.getValue("interstitial_ad_unit_frequency").let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0.25f
            else try { value.asDouble().toFloat() } catch (e: Exception) { Logger.instance.error(e); 0.25f }
        }

    /** Least time in milliseconds between two interstitials; one minute unless the remote value says otherwise. */
    val interstitialAdRequiredTimePeriod: Long
        get() = longValue("interstitial_ad_required_time_period", TimeUnit.MINUTES.toMillis(1L))

    /**
     * Applies the same static-source and parse-failure fallback as the hand-written getters, with
     * the default passed in, but it does not log the static case. For example, an unset
     * interstitial_ad_required_time_period gives 60,000 ms.
     */
    private fun longValue(key: String, default: Long): Long =
        firebaseRemoteConfig.getValue(key).let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default
            else try { value.asLong() } catch (e: Exception) { Logger.instance.error(e); default }
        }
}
