/*
 * Adapts OpenWeatherMap and World Air Quality Index responses into the app's weather models behind
 * the WeatherSource interface. Three private getters sit between the public methods and the
 * network. Each checks a per-location map keyed by LatLon, fetches on a miss with a key read from
 * RemoteConfigManager, and stores non-null results. The one-call response is also saved as JSON in
 * SharedPreferences with a timestamp, so it can be reused across process restarts for up to a day.
 * fetchAndCacheWeather clears the in-memory maps for one location, so the next read reloads the
 * saved copy or fetches again.
 */
package app.pokemon.paging

import ads.RemoteConfigManager
import android.content.SharedPreferences
import androidx.core.content.edit
import api.weather.AirQualityService
import api.weather.OpenWeatherMapService
import logging.Logger2
import app.model.weather.Alert
import app.model.weather.CurrentWeather
import app.model.weather.DailyWeather
import app.model.weather.FullDailyWeather
import app.model.weather.HourlyWeather
import app.model.weather.Speed
import app.model.weather.WeatherSummary
import app.model.weather.Wind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.ui.stats.StyleLoader
import kotlin.text.capitalize
import app.weather.source.WeatherSource
import com.valletec.galretor.model.domain.weather.Temperature
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather
import com.valletec.galretor.model.dto.network.openweathermap.OWMCurrentWeather
import com.valletec.galretor.model.dto.network.openweathermap.OWMOneCallWeather
import com.valletec.galretor.model.dto.network.worldairqualityindex.WAQIAirQuality
import java.util.concurrent.ConcurrentHashMap
import model.units.UnitSystem
import model.units.WeatherSource as WeatherProvider
import weather2.WeatherConditionMapper
import weather2.WindDirectionMapper

class OwmWeatherDataSource(
    private val openWeatherMapService: OpenWeatherMapService,
    private val worldAirQualityIndexService: AirQualityService,
    private val sharedPreferences: SharedPreferences,
    private val remoteConfigManager: RemoteConfigManager,
    moshi: Moshi
) : WeatherSource {
    /**
     * Used both to parse the JSON saved in SharedPreferences and to serialize fresh responses, so
     * the saved form must round-trip through this one adapter.
     */
    private val oneCallWeatherAdapter: JsonAdapter<OWMOneCallWeather> =
        moshi.adapter(OWMOneCallWeather::class.java)
    /**
     * Entries here and in airQualityCache have no age limit; they leave only through
     * fetchAndCacheWeather, so repeated calls for the same coordinates reuse the first successful
     * response.
     */
    private val currentWeatherCache: MutableMap<LatLon, OWMCurrentWeather> = ConcurrentHashMap()
    /**
     * Read only while the saved timestamp is under a day old, so an older entry is bypassed by the
     * age check rather than removed.
     */
    private val oneCallWeatherCache: MutableMap<LatLon, OWMOneCallWeather> = ConcurrentHashMap()
    private val airQualityCache: MutableMap<LatLon, WAQIAirQuality> = ConcurrentHashMap()

    /**
     * Returns null only when no current weather could be obtained from cache or network.
     */
    override suspend fun fetchCurrentWeather(lat: Float, lon: Float): WidgetCurrentWeather? {
        val currentWeather = getOWMCurrentWeather(lat, lon) ?: return null

        val currentTemperature = currentWeather.main
        val currentConditions = currentWeather.weather.firstOrNull()

        val currentDescription =
            currentConditions?.description?.let { it.capitalize() } ?: ""

        // Tagged imperial because getOWMCurrentWeather requests the imperial unit set.
        val currentWindSpeed = Speed(currentWeather.wind.speed, UnitSystem.IMPERIAL)

        val currentConditionCode =
            WeatherConditionMapper.mapCondition(
                currentConditions?.id,
                currentWindSpeed
            )

        val currentTime = System.currentTimeMillis()
        // Day means the clock falls within sunrise..sunset inclusive; the factor of 1000 puts the
        // response times on the same millisecond scale as currentTimeMillis.
        val isDay = (currentWeather.sys.sunrise * 1000) <= currentTime &&
                currentTime <= (currentWeather.sys.sunset * 1000)

        return WidgetCurrentWeather(
            Temperature(currentTemperature.temp),
            currentDescription,
            currentConditionCode,
            isDay
        )
    }

    override suspend fun fetchHourlyForecasts(
        lat: Float,
        lon: Float
    ): List<Alert> {
        return listOf()
    }

    override suspend fun fetchCurrentConditions(
        lat: Float,
        lon: Float
    ): WeatherSummary? {
        return null
    }

    override suspend fun fetchWeatherAt(
        lat: Float,
        lon: Float,
        epochInSeconds: Long
    ): FullDailyWeather? {
        return null
    }

    override suspend fun fetchDailyForecasts(
        lat: Float,
        lon: Float
    ): List<HourlyWeather> {
        return listOf()
    }

    /**
     * Maps each hourly entry of the one-call response in order; an empty list means no response
     * was available.
     */
    override suspend fun fetchWeeklyForecasts(
        lat: Float,
        lon: Float
    ): List<HourlyWeather> {
        val oneCallWeather = getOWMOneCallWeather(lat, lon) ?: return listOf()

        return oneCallWeather.hourlyWeatherList.map {
            val firstWeatherPeriod = it.weather.firstOrNull()

            val weatherDescription = firstWeatherPeriod
                ?.description
                ?.let { it.capitalize() } ?: ""

            val weatherIconUrl = firstWeatherPeriod?.iconUrl ?: ""

            val windSpeed = Speed(it.windSpeed, UnitSystem.IMPERIAL)

            // An unmapped wind direction becomes an empty string.
            val windDirection = WindDirectionMapper.getDirection(it.windDegrees) ?: ""

            HourlyWeather(
                Temperature(it.temp),
                weatherDescription,
                weatherIconUrl,
                it.dt,
                Wind(
                    windSpeed,
                    windDirection
                ),
                null
            )
        }
    }

    // Drops the cached responses for this location.
    override suspend fun fetchAndCacheWeather(lat: Float, lon: Float) {
        // Only the in-memory maps are cleared; the JSON and timestamp in SharedPreferences stay,
        // so within a day getOWMOneCallWeather reloads the saved copy instead of calling the
        // network.
        val latLon = LatLon(lat, lon)
        oneCallWeatherCache.remove(latLon)
        currentWeatherCache.remove(latLon)
        airQualityCache.remove(latLon)
    }

    override suspend fun fetchPollenCounts(lat: Float, lon: Float): List<FullDailyWeather> {
        return listOf()
    }

    override suspend fun fetchMoonPhase(lat: Float, lon: Float): CurrentWeather? {
        // Both lookups run before the null check, so the air quality request is made even when
        // current weather is unavailable.
        val currentWeather = getOWMCurrentWeather(lat, lon)
        val airQuality = getAirQuality(lat, lon)

        if (currentWeather == null) return null

        val currentTemperature = currentWeather.main
        val currentConditions = currentWeather.weather.firstOrNull()

        val currentDescription =
            currentConditions?.description?.let { it.capitalize() } ?: ""
        val currentIconUrl = currentConditions?.iconUrl ?: ""

        val currentWindSpeed = Speed(currentWeather.wind.speed, UnitSystem.IMPERIAL)

        val currentWindDirection = WindDirectionMapper.getDirection(currentWeather.wind.degrees) ?: ""

        val currentConditionCode =
            WeatherConditionMapper.mapCondition(
                currentConditions?.id,
                currentWindSpeed
            )

        val currentTime = System.currentTimeMillis()
        val isDay = (currentWeather.sys.sunrise * 1000L) <= currentTime &&
                currentTime <= (currentWeather.sys.sunset * 1000)

        // Missing air quality data falls back to an index of 0 before a style is chosen.
        val aqi = airQuality?.data?.aqi ?: 0

        return CurrentWeather(
            currentWeather.dt,
            Temperature(currentTemperature.temp),
            Temperature(currentTemperature.feelsLike),
            Temperature(currentTemperature.high),
            Temperature(currentTemperature.low),
            currentDescription,
            currentIconUrl,
            Wind(
                currentWindSpeed,
                currentWindDirection
            ),
            currentConditionCode,
            isDay,
            currentWeather.sys.sunrise,
            currentWeather.sys.sunset,
            currentWeather.main.humidity,
            currentWeather.clouds.all,
            StyleLoader.loadStyleForAqi(aqi), null, null, null, 0
        )
    }

    /**
     * Only non-null results are cached, so a failed lookup is tried again on the next call.
     */
    private suspend fun getAirQuality(lat: Float, lon: Float): WAQIAirQuality? {
        val latLon = LatLon(lat, lon)

        return airQualityCache[latLon] ?: run {
            // The token is read from remote config on every miss, so a changed value takes effect
            // without a restart.
            val token = remoteConfigManager.getString("world_air_quality_index_api_key")
            val urlQueryParams = "https://api.waqi.info/feed/geo:$lat;$lon/?token=$token"

            val airQuality = worldAirQualityIndexService.getAirQuality(urlQueryParams)
            if (airQuality != null) {
                airQualityCache[latLon] = airQuality
            }
            airQuality
        }
    }

    /**
     * Picks one key at random per request; for example "k1, k2,k3" splits and trims to k1, k2 and
     * k3, spreading calls across them.
     */
    private fun getOpenWeatherMapApiKey(): String {
        val apiKeys = remoteConfigManager.getString("open_weather_map_api_keys")
        return apiKeys.split(",").map { it.trim() }.random()
    }

    private suspend fun getOWMCurrentWeather(lat: Float, lon: Float): OWMCurrentWeather? {
        val latLon = LatLon(lat, lon)

        // The read and the put are separate steps, so two concurrent misses for one location can
        // both reach the network, and the later put overwrites the earlier.
        return currentWeatherCache[latLon] ?: run {
            val key = getOpenWeatherMapApiKey()
            val currentWeather = openWeatherMapService.getCurrentWeather(
                lat,
                lon,
                key,
                UnitSystem.IMPERIAL.toString().lowercase()
            )

            if (currentWeather != null) {
                currentWeatherCache[latLon] = currentWeather
            }
            currentWeather
        }
    }

    /**
     * Looks first in memory, then in the JSON saved in SharedPreferences, then on the network; the
     * first two are used only while the saved timestamp is under a day old.
     */
    private suspend fun getOWMOneCallWeather(lat: Float, lon: Float): OWMOneCallWeather? {
        // Keys embed the raw float text; lat 40.5 and lon -73.25 give
        // "ONE_CALL_WEATHER_LAST_UPDATED_40.5_-73.25". A missing timestamp reads as 0.
        val lastUpdated =
            sharedPreferences.getLong("ONE_CALL_WEATHER_LAST_UPDATED_" + lat + "_" + lon, 0)

        val diff = System.currentTimeMillis() - lastUpdated

        var oneCallWeather: OWMOneCallWeather? = null

        val oneDayInMillis = 86400000L

        // Saved 3,600,000 ms ago gives a diff below 86,400,000, so cached data may be used; with
        // the default 0 the diff equals the current epoch time, far above a day, so the network is
        // used.
        if (diff < oneDayInMillis) {
            val latLon = LatLon(lat, lon)
            oneCallWeather = oneCallWeatherCache[latLon]

            if (oneCallWeather == null) {
                val cachedJson = sharedPreferences.getString("ONE_CALL_WEATHER_" + lat + "_" + lon, null)

                // An unparseable or blank entry is treated as missing, and the code falls through
                // to the network fetch below.
                if (cachedJson != null && !cachedJson.isBlank()) {
                    oneCallWeather = try {
                        oneCallWeatherAdapter.fromJson(cachedJson)
                    } catch (e: Exception) {
                        Logger2.logError(e)
                        null
                    }

                    if (oneCallWeather != null) {
                        oneCallWeatherCache[latLon] = oneCallWeather
                    }
                }
            }
        }

        // Reached when the data is older than a day, absent, or unparseable.
        return oneCallWeather ?: run {
            val key = getOpenWeatherMapApiKey()
            val fetchedOneCallWeather = openWeatherMapService.getOneCallWeather(
                lat,
                lon,
                key,
                UnitSystem.IMPERIAL.toString().lowercase(),
                "current,minutely"
            )

            if (fetchedOneCallWeather != null) {
                // A failure while caching or serializing is logged, and the fetched value is still
                // returned.
                try {
                    val latLon = LatLon(lat, lon)
                    oneCallWeatherCache[latLon] = fetchedOneCallWeather

                    // The timestamp and JSON go into one edit so they are stored together; without
                    // a commit flag the edit is applied asynchronously.
                    sharedPreferences.edit {
                        putLong("ONE_CALL_WEATHER_LAST_UPDATED_" + lat + "_" + lon, System.currentTimeMillis())

                        val json = oneCallWeatherAdapter.toJson(fetchedOneCallWeather)

                        putString("ONE_CALL_WEATHER_" + lat + "_" + lon, json)

                    }
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
            }
            fetchedOneCallWeather
        }
    }

    /**
     * Maps each daily entry of the one-call response, taking high and low from temp.max and
     * temp.min and tagging the source as OpenWeatherMap.
     */
    override suspend fun fetchAlerts(lat: Float, lon: Float): List<DailyWeather> {
        val oneCallWeather = getOWMOneCallWeather(lat, lon) ?: return listOf()

        return oneCallWeather.dailyWeatherList.map {
            val firstWeatherPeriod = it.weather.firstOrNull()

            val weatherDescription = firstWeatherPeriod
                ?.description
                ?.let { it.capitalize() } ?: ""

            val weatherIconUrl = firstWeatherPeriod?.iconUrl ?: ""

            val windSpeed = Speed(it.windSpeed, UnitSystem.IMPERIAL)

            val windDirection = WindDirectionMapper.getDirection(it.windDegrees) ?: ""

            DailyWeather(
                it.dt,
                weatherDescription,
                weatherIconUrl,
                Temperature(it.temp.max),
                Temperature(it.temp.min),
                WeatherProvider.OPEN_WEATHER_MAP,
                Wind(
                    windSpeed,
                    windDirection
                ),
                null
            )
        }
    }

    /**
     * Equality compares both floats exactly, so 40.5 and 40.50001 are separate cache entries.
     */
    data class LatLon(val lat: Float, val lon: Float)
}
