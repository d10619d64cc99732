/*
 * Implements WeatherSource by forwarding each fetch to one of two data sources, chosen anew on
 * every call by getActiveDataSource. Remote config can force awWeatherDataSource. Otherwise the
 * user's source setting decides, and a null setting counts as ACCU_WEATHER. Only
 * fetchHourlyForecasts adds behaviour: when the chosen source returns an empty list and a feature
 * flag is on, it returns one mock Alert instead.
 */
package app.flickr

import ads.FeatureFlagManager
import ads.RandomStringGenerator
import ads.RemoteConfigManager
import ads.SettingsManager
import app.model.weather.Alert
import app.model.weather.CurrentWeather
import app.model.weather.DailyWeather
import app.model.weather.FullDailyWeather
import app.model.weather.HourlyWeather
import app.model.weather.WeatherSummary
import app.pokemon.paging.AWWeatherDataSource
import app.pokemon.paging.OwmWeatherDataSource
import app.weather.source.WeatherSource
import com.valletec.galretor.R
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather
import kotlin.random.Random
import model.units.WeatherSource as Source

class WeatherRepository(
    private val awWeatherDataSource: AWWeatherDataSource,
    private val owmWeatherDataSource: OwmWeatherDataSource,
    private val settingsManager: SettingsManager,
    private val featureFlagsManager: FeatureFlagManager,
    private val mockDataManager: RandomStringGenerator,
    private val remoteConfigManager: RemoteConfigManager
) : WeatherSource {

    override suspend fun fetchHourlyForecasts(
        latitude: Float,
        longitude: Float
    ): List<Alert> {
        // Real results always win; the mock path is reached only for an empty list.
        val alerts = getActiveDataSource().fetchHourlyForecasts(latitude, longitude)
        if (alerts.isNotEmpty()) {
            return alerts
        }
        // In the mock, the fourth field is a random string of 1000 to 1999 characters, since
        // nextInt's upper bound is exclusive. Both numeric fields get the current time in epoch
        // seconds, because milliseconds are divided by 1000.
        return if (featureFlagsManager.isFlagEnabled(R.string.mock_feature_one)) {
            mutableListOf(
                Alert(
                    "Mock Weather Alert",
                    "Mock Weather Alert",
                    "https://www.google.com",
                    mockDataManager.randomString(Random.nextInt(1000, 2000)),
                    "National Weather Service",
                    System.currentTimeMillis() / 1000,
                    System.currentTimeMillis() / 1000,
                )
            )
        } else {
            // With the flag off, an empty source result passes through as an empty list.
            listOf()
        }
    }

    /**
     * Evaluated on each call, so a settings or remote config change applies to the next fetch.
     * Example: with the disable flag set, awWeatherDataSource is used whatever the setting says.
     * With the flag clear and a null setting, the setting falls back to ACCU_WEATHER, giving
     * awWeatherDataSource. Any other setting gives owmWeatherDataSource.
     */
    fun getActiveDataSource(): WeatherSource {
        if (remoteConfigManager.isOpenWeatherMapDisabled) {
            return awWeatherDataSource
        }
        // owmWeatherDataSource is reached only when the setting explicitly names a source other
        // than ACCU_WEATHER.
        val weatherSource = settingsManager.source.value ?: Source.ACCU_WEATHER
        return if (weatherSource == Source.ACCU_WEATHER) {
            awWeatherDataSource
        } else {
            owmWeatherDataSource
        }
    }

    /**
     * Each override below picks its source at call time, so two consecutive calls can reach
     * different sources if the setting changes between them.
     */
    override suspend fun fetchCurrentConditions(
        latitude: Float,
        longitude: Float
    ): WeatherSummary? {
        return getActiveDataSource().fetchCurrentConditions(latitude, longitude)
    }

    override suspend fun fetchWeatherAt(
        latitude: Float,
        longitude: Float,
        dateDifference: Long
    ): FullDailyWeather? {
        return getActiveDataSource().fetchWeatherAt(latitude, longitude, dateDifference)
    }

    override suspend fun fetchDailyForecasts(
        latitude: Float,
        longitude: Float
    ): List<HourlyWeather> {
        return getActiveDataSource().fetchDailyForecasts(latitude, longitude)
    }

    override suspend fun fetchCurrentWeather(
        latitude: Float,
        longitude: Float
    ): WidgetCurrentWeather? {
        return getActiveDataSource().fetchCurrentWeather(latitude, longitude)
    }

    override suspend fun fetchAndCacheWeather(
        latitude: Float,
        longitude: Float
    ) {
        // Returns the delegate's Unit; any exception from the delegate propagates to the caller.
        return getActiveDataSource().fetchAndCacheWeather(
            latitude,
            longitude
        )
    }

    override suspend fun fetchAlerts(
        latitude: Float,
        longitude: Float
    ): List<DailyWeather> {
        return getActiveDataSource().fetchAlerts(latitude, longitude)
    }

    override suspend fun fetchMoonPhase(
        latitude: Float,
        longitude: Float
    ): CurrentWeather? {
        return getActiveDataSource().fetchMoonPhase(latitude, longitude)
    }

    override suspend fun fetchWeeklyForecasts(
        latitude: Float,
        longitude: Float
    ): List<HourlyWeather> {
        return getActiveDataSource().fetchWeeklyForecasts(latitude, longitude)
    }

    override suspend fun fetchPollenCounts(
        latitude: Float,
        longitude: Float
    ): List<FullDailyWeather> {
        // Like the other list fetches, the delegate's list passes through unchanged, with no mock
        // fallback when it is empty.
        return getActiveDataSource().fetchPollenCounts(latitude, longitude)
    }
}
