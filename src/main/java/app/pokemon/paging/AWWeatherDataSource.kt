/*
 * Turns AccuWeather responses into the app's weather models for a latitude and longitude. Every
 * public fetch first resolves the coordinates to an AccuWeather location key through
 * getAWLocationKey, then reads one or more per-key caches, each filled on a miss by a getter that
 * calls AccuWeatherService with the API key from remote config. Only minute-cast data is cached by
 * coordinates instead of by key. Responses stay cached until fetchAndCacheWeather clears them, so
 * a later fetch calls the service again.
 */
package app.pokemon.paging

import ads.RemoteConfigManager
import api.weather.AccuWeatherService
import app.forecast.mapper.ForecastMapper
import app.model.type.WeatherCondition
import app.model.weather.Alert
import app.model.weather.CurrentWeather
import app.model.weather.DailyWeather
import app.model.weather.FullDailyWeather
import app.model.weather.HourlyWeather
import app.model.weather.Speed
import app.model.weather.UVIndex
import app.model.weather.WeatherSummary
import app.model.weather.Wind
import app.ui.stats.StyleLoader
import app.weather.source.WeatherSource
import com.valletec.galretor.R
import com.valletec.galretor.model.domain.weather.Temperature
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather
import com.valletec.galretor.model.dto.network.accuweather.AWAlert
import com.valletec.galretor.model.dto.network.accuweather.AWCurrentConditions
import com.valletec.galretor.model.dto.network.accuweather.AWDailyForecasts
import com.valletec.galretor.model.dto.network.accuweather.AWHourlyForecast
import com.valletec.galretor.model.dto.network.accuweather.AWMinuteCast
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.units.UnitSystem
import model.units.WeatherSource as WeatherProvider
import weather.WeatherIconMapper

/**
 * Implements WeatherSource with AccuWeather data. Results come from the caches below, so repeated
 * calls for the same coordinates do not reach the network until fetchAndCacheWeather clears them.
 */
class AWWeatherDataSource(val accuWeatherService: AccuWeatherService, val remoteConfigManager: RemoteConfigManager) : WeatherSource {
    /**
     * Held only by getAWLocationKey, getExtendedAWHourlyForecastList and
     * getTenDayAWDailyForecasts. A kotlinx Mutex is not reentrant, so none of them may call
     * another locked getter while holding it, or the coroutine waits on itself.
     */
    val mutex = Mutex()
    /**
     * Entries stay until fetchAndCacheWeather removes them for the same coordinates. The same applies to
     * every cache below.
     */
    val locationKeyCache: MutableMap<LatLon, String> = ConcurrentHashMap()

    /**
     * Keyed by the AccuWeather location key. A null service result is never stored, so the next
     * call retries, while an empty list is stored and returned as a hit.
     */
    val currentConditionsCache: MutableMap<String, AWCurrentConditions> = ConcurrentHashMap()
    val dailyForecastsCache: MutableMap<String, AWDailyForecasts> = ConcurrentHashMap()
    val twelveHourForecastCache: MutableMap<String, List<AWHourlyForecast>> = ConcurrentHashMap()
    val extendedHourlyForecastCache: MutableMap<String, List<AWHourlyForecast>> = ConcurrentHashMap()
    val alertCache: MutableMap<String, List<AWAlert>> = ConcurrentHashMap()
    /**
     * Keyed by exact Float coordinates, so 40.7f and 40.70001f are separate entries, each needing
     * its own request.
     */
    val minuteCastCache: MutableMap<LatLon, AWMinuteCast> = ConcurrentHashMap()

    /**
     * Builds Alert objects from the cached alert list. A missing location key or alert list gives
     * an empty list rather than null.
     */
    override suspend fun fetchHourlyForecasts(
        lat: Float,
        lon: Float
    ): List<Alert> {
        val key = getAWLocationKey(lat, lon) ?: return listOf()
        val alertList = getAWAlertList(key) ?: return listOf()

        return buildList {
            for (a in alertList) {
                // An alert whose areas list is null or empty is skipped. Only the first area
                // supplies the headline, text and times.
                val area = a.areas?.firstOrNull() ?: continue
                val title = a.description.value
                // The headline is the summary up to the first "Source:", trimmed. For example,
                // "Flood Watch Source: NWS" gives "Flood Watch", and a summary without that marker
                // is kept whole.
                val headline = area.summary.split("Source:").firstOrNull()?.trim() ?: continue
                // Each newline in the area text becomes a <br/> tag before it is stored as the
                // alert's source text.
                val source = area.text.replace("\n", "<br/>")
                val url = a.mobileLink
                val agency = a.source
                val start = area.epochStartTime
                val end = area.epochEndTime
                val alert = Alert(
                    title,
                    headline,
                    url,
                    source,
                    agency,
                    start,
                    end
                )

                add(alert)
            }
        }
    }

    /**
     * Pairs the minute-cast phrase with the ten-day headline text. Either part becomes an empty
     * string when its data or field is missing, so this never returns null.
     */
    override suspend fun fetchCurrentConditions(
        lat: Float,
        lon: Float
    ): WeatherSummary {
        val minuteCast = getAWMinuteCast(lat, lon)
        val key = getAWLocationKey(lat, lon) ?: ""
        val dailyForecast = getTenDayAWDailyForecasts(key)

        val minuteCastTitle = minuteCast?.summary?.phrase ?: ""
        val dailyForecastTitle = dailyForecast?.headline?.text ?: ""
        return WeatherSummary(minuteCastTitle, dailyForecastTitle)
    }

    override suspend fun fetchWeatherAt(
        lat: Float,
        lon: Float,
        date: Long
    ): FullDailyWeather? {
        val key = getAWLocationKey(lat, lon) ?: return null
        // Picks the daily entry whose epochDate equals date exactly. Any other timestamp in the
        // same day finds nothing and returns null.
        val f = getTenDayAWDailyForecasts(key)?.dailyForecasts?.firstOrNull { it.epochDate == date } ?: return null
        return ForecastMapper.toForecast(f)
    }

    /**
     * Maps the extended hourly forecast, taken under the mutex, into HourlyWeather entries in the
     * order the service returned them.
     */
    override suspend fun fetchDailyForecasts(
        lat: Float,
        lon: Float
    ): List<HourlyWeather> {
        val locationKey = getAWLocationKey(lat, lon) ?: return listOf()
        val forecast = getExtendedAWHourlyForecastList(locationKey) ?: return listOf()

        return buildList {
            for (f in forecast.toList()) {
                // The speed is tagged IMPERIAL without any conversion, on the assumption that the
                // service already reports it in those units.
                val wind = Wind(Speed(f.wind.speed.value, UnitSystem.IMPERIAL), f.wind.direction.value)
                val temperature = Temperature(f.temperature.value)
                val iconUrl = WeatherIconMapper.getIconUri(f.weatherIcon)

                val weather = HourlyWeather(
                    temperature,
                    f.iconPhrase,
                    iconUrl,
                    f.epochDateTime,
                    wind,
                    f.precipitationProbability
                )

                add(weather)
            }
        }
    }

    /**
     * Builds the compact current-weather model from cached current conditions, reading temperature
     * and wind only from their imperial fields.
     */
    override suspend fun fetchCurrentWeather(
        lat: Float,
        lon: Float
    ): WidgetCurrentWeather? {
        val locationKey = getAWLocationKey(lat, lon) ?: return null
        val currentConditions = getAWCurrentConditions(locationKey) ?: return null

        val iconId = currentConditions.weatherIcon
        // Unlike fetchMoonPhase, this speed is compared with the 74 and 15 thresholds as-is,
        // with no mph conversion.
        val windSpeed = currentConditions.wind.speed.imperial.value
        // This table is repeated in fetchMoonPhase, and the two copies must change together.
        // Any icon id not listed becomes CLEAR.
        val baseCondition = when (iconId) {
            3, 4, 5, 6, 7, 35, 36, 37, 38 -> WeatherCondition.PARTLY_CLOUDY
            8 -> WeatherCondition.CLOUDY
            11 -> WeatherCondition.FOG
            12, 13, 14, 18, 39, 40 -> WeatherCondition.RAIN
            15, 16, 17, 41, 42 -> WeatherCondition.THUNDERSTORM
            19, 20, 21, 22, 23, 24, 25, 26, 29, 31, 43, 44 -> WeatherCondition.SNOW
            32 -> WeatherCondition.WINDY
            else -> WeatherCondition.CLEAR
        }
        var weatherCondition = baseCondition
        val isDay = currentConditions.isDayTime

        // The hurricane check runs first and overrides any base condition. For example, icon 12
        // (RAIN) with 80 mph wind becomes HURRICANE.
        if (windSpeed >= 74)
            weatherCondition = WeatherCondition.HURRICANE

        // Only a still-CLEAR condition is upgraded. Icon 1 with 20 wind becomes WINDY, but icon 8
        // (CLOUDY) with 20 wind stays CLOUDY.
        if (weatherCondition == WeatherCondition.CLEAR && windSpeed >= 15)
            weatherCondition = WeatherCondition.WINDY


        val temperature = Temperature(currentConditions.temperature.imperial.value)
        val description = currentConditions.weatherText

        return WidgetCurrentWeather(temperature, description, weatherCondition, isDay)
    }

    /**
     * Maps each ten-day daily forecast into a DailyWeather entry from its daytime icon, phrase and
     * wind plus the day's max and min temperatures. A missing key returns an empty list, and
     * missing forecasts return one too.
     */
    override suspend fun fetchAlerts(
        lat: Float,
        lon: Float
    ): List<DailyWeather> {
        val key = getAWLocationKey(lat, lon) ?: return listOf()
        val dailyForecasts = getTenDayAWDailyForecasts(key)?.dailyForecasts.orEmpty()
        return buildList {
            for (f in dailyForecasts) {
                val day = f.day
                val wind = Wind(Speed(day.wind.speed.value, UnitSystem.IMPERIAL), day.wind.direction.value)
                val iconUrl = WeatherIconMapper.getIconUri(day.icon)
                val maxTemp = Temperature(f.temperature.maximum.value)
                val minTemp = Temperature(f.temperature.minimum.value)
                // Takes the first air/pollen entry named AirQuality in any letter case. If there
                // is none, aqi is null and still goes to loadStyleForAqi.
                val aqi = f.airAndPollenValues?.firstOrNull { it.name.equals("AirQuality", ignoreCase = true) }?.value
                val airQualityStat = StyleLoader.loadStyleForAqi(aqi)

                val weather = DailyWeather(
                    f.epochDate,
                    day.iconPhrase,
                    iconUrl,
                    maxTemp,
                    minTemp,
                    WeatherProvider.ACCU_WEATHER,
                    wind,
                    airQualityStat
                )
                add(weather)
            }
        }
    }

    /**
     * Builds the full CurrentWeather from current conditions plus the first ten-day forecast
     * entry, taken as today. Both lookups run before the null check, so the daily forecast is
     * fetched and cached even when current conditions are missing.
     */
    override suspend fun fetchMoonPhase(
        lat: Float,
        lon: Float
    ): CurrentWeather? {
        val locationKey = getAWLocationKey(lat, lon) ?: return null
        val current = getAWCurrentConditions(locationKey)
        val daily = getTenDayAWDailyForecasts(locationKey)
        if (current == null) return null

        val iconId = current.weatherIcon
        val todaysForecast = daily?.dailyForecasts?.firstOrNull()
        // Without daily data, high, low, sunrise and sunset all fall back to 0 instead of failing
        // the whole result.
        val highTemp = todaysForecast?.temperature?.maximum?.value ?: 0f
        val lowTemp = todaysForecast?.temperature?.minimum?.value ?: 0f
        val wind = current.wind
        val windSpeed = Speed(wind.speed.imperial.value, UnitSystem.IMPERIAL)
        val windSpeedMph = if (windSpeed.units == UnitSystem.IMPERIAL) {
            windSpeed.value
        } else {
            windSpeed.value * 2.23694f // Convert to mph
        }
        val windDirection = wind.direction.value
        // Each icon id maps to the same base condition as in fetchCurrentWeather. Unlisted ids,
        // such as 1 or 2, give CLEAR.
        val baseCondition = when (iconId) {
            3, 4, 5, 6, 7, 35, 36, 37, 38 -> WeatherCondition.PARTLY_CLOUDY
            8 -> WeatherCondition.CLOUDY
            11 -> WeatherCondition.FOG
            12, 13, 14, 18, 39, 40 -> WeatherCondition.RAIN
            15, 16, 17, 41, 42 -> WeatherCondition.THUNDERSTORM
            19, 20, 21, 22, 23, 24, 25, 26, 29, 31, 43, 44 -> WeatherCondition.SNOW
            32 -> WeatherCondition.WINDY
            else -> WeatherCondition.CLEAR
        }
        var weatherCondition = baseCondition
        // The same 74 and 15 thresholds as fetchCurrentWeather apply, here to windSpeedMph.
        if (windSpeedMph >= 74)
            weatherCondition = WeatherCondition.HURRICANE

        if (weatherCondition == WeatherCondition.CLEAR && windSpeedMph >= 15)
            weatherCondition = WeatherCondition.WINDY

        val isDay = current.isDayTime
        val sunrise = todaysForecast?.sun?.epochRise ?: 0
        val sunset = todaysForecast?.sun?.epochSet ?: 0
        // AirQuality is chosen the same way as in fetchAlerts, but only from today's entry.
        val aqi = todaysForecast?.airAndPollenValues?.firstOrNull { it.name.equals("AirQuality", ignoreCase = true) }?.value
        val airQualityStat = StyleLoader.loadStyleForAqi(aqi)

        val date = current.epochTime
        val tempF = Temperature(current.temperature.imperial.value)
        val feelsLikeF = Temperature(current.realFeelTemperature.imperial.value)
        val description = current.weatherText
        val iconUrl = WeatherIconMapper.getIconUri(iconId)

        val humidity = current.relativeHumidity
        val cloudCover = current.cloudCover
        val dewPoint = current.dewPoint.let { Temperature(it.imperial.value) }
        val uvIndex = current.uvIndex
        val uvIndexDescription = current.uvIndexText
        // Maps the integer UV index to a color resource. For example, 2 gives uv_low, 7 gives
        // uv_high and 12 gives uv_extreme, while a negative value falls through to uv_default.
        val uvIndexBarColorId = when (uvIndex) {
            0, 1, 2 -> R.color.uv_low
            3, 4, 5 -> R.color.uv_moderate
            6, 7 -> R.color.uv_high
            8, 9, 10 -> R.color.uv_very_high
            else -> if (uvIndex >= 11)
                R.color.uv_extreme
            else
                R.color.uv_default
        }

        // Wind reuses the IMPERIAL-tagged windSpeed, not windSpeedMph.
        return CurrentWeather(
            date,
            tempF,
            feelsLikeF,
            Temperature(highTemp),
            Temperature(lowTemp),
            description,
            iconUrl,
            Wind(windSpeed, windDirection),
            weatherCondition,
            isDay,
            sunrise,
            sunset,
            humidity,
            cloudCover,
            airQualityStat,
            dewPoint,
            UVIndex(uvIndex, uvIndexDescription, uvIndexBarColorId), null, 0
        )
    }

    /**
     * Maps the twelve-hour forecast list into HourlyWeather entries. It builds them exactly as
     * fetchDailyForecasts does, but from a separate cache fetched without the mutex.
     */
    override suspend fun fetchWeeklyForecasts(
        lat: Float,
        lon: Float
    ): List<HourlyWeather> {
        val key = getAWLocationKey(lat, lon) ?: return listOf()
        val forecast = getTwelveHourAWHourlyForecastList(key) ?: return listOf()

        return buildList {
            for (f in forecast.toList()) {
                val wind = Wind(Speed(f.wind.speed.value, UnitSystem.IMPERIAL), f.wind.direction.value)
                val temperature = Temperature(f.temperature.value)
                val iconUrl = WeatherIconMapper.getIconUri(f.weatherIcon)

                val weather = HourlyWeather(
                    temperature,
                    f.iconPhrase,
                    iconUrl,
                    f.epochDateTime,
                    wind,
                    f.precipitationProbability
                )

                add(weather)
            }
        }
    }

    /**
     * Returns one FullDailyWeather per ten-day daily forecast, converted through ForecastMapper. A
     * missing key or missing forecasts give an empty list.
     */
    override suspend fun fetchPollenCounts(
        lat: Float,
        lon: Float
    ): List<FullDailyWeather> {
        val key = getAWLocationKey(lat, lon) ?: return listOf()
        val dailyForecasts = getTenDayAWDailyForecasts(key)?.dailyForecasts.orEmpty()

        return buildList {
            for (f in dailyForecasts) {
                add(ForecastMapper.toForecast(f))
            }
        }
    }

    /**
     * Returns the cached alert list for the key, or fetches and stores it. This runs without the
     * mutex, so two concurrent misses can both call the service, and the later write replaces the
     * earlier one.
     */
    suspend fun getAWAlertList(key: String) : List<AWAlert>? {
        val cached = alertCache[key]
        if (cached != null) {
            return cached
        }

        val response = accuWeatherService.getAlerts(key, getApiKey(), true)?.toList()
        if (response != null)
            alertCache[key] = response

        return response
    }

    suspend fun getAWCurrentConditions(key: String) : AWCurrentConditions? {
        val cached = currentConditionsCache[key]
        if (cached != null) {
            return cached
        }

        // Only the first element of the response is used and cached. An empty response gives null
        // and nothing is stored.
        val result = accuWeatherService.getCurrentConditions(key, getApiKey(), true)?.firstOrNull()

        if (result != null)
            currentConditionsCache[key] = result

        return result
    }

    /**
     * Resolves coordinates to the first location key the service returns, holding the mutex for
     * the whole lookup. Concurrent calls for unseen coordinates therefore queue up instead of
     * sending parallel requests.
     */
    suspend fun getAWLocationKey(lat: Float, long: Float) : String? {
        mutex.withLock {
            val latLon = LatLon(lat, long)
            val cached = locationKeyCache[latLon]
            if (cached != null)
                return cached

            // The query is the two Float values joined by a comma, such as "40.7,-74.0" for 40.7f
            // and -74.0f.
            val query = "$lat,$long"
            val response = accuWeatherService.getLocations(query, getApiKey())
            val result = response?.firstOrNull()?.key
            if (result != null) {
                locationKeyCache[latLon] = result
                return result
            } else {
                return null
            }
        }
    }

    /**
     * Reads the key from remote config on every call, so a changed value takes effect on the next
     * request.
     */
    fun getApiKey() : String = remoteConfigManager.getString("accuweather_api_key")

    /**
     * Uses the same cache-or-fetch pattern as the alert getter, but under the mutex and against
     * the long hourly endpoint.
     */
    suspend fun getExtendedAWHourlyForecastList(key: String) : List<AWHourlyForecast>? {
        mutex.withLock {
            val cached = extendedHourlyForecastCache[key]
            if (cached != null)
                return cached

            val forecasts = accuWeatherService.getLongHourlyForecasts(key, getApiKey(), false)?.toList()
            if (forecasts != null) {
                extendedHourlyForecastCache[key] = forecasts
                return forecasts
            } else {
                return null
            }
        }
    }

    /**
     * Shared by fetchCurrentConditions, fetchWeatherAt, fetchAlerts, fetchMoonPhase and
     * fetchPollenCounts, so a single cached response serves all of them until it is cleared.
     */
    suspend fun getTenDayAWDailyForecasts(key: String) : AWDailyForecasts? {
        mutex.withLock {
            val cached = dailyForecastsCache[key]
            if (cached != null)
                return cached

            val forecasts = accuWeatherService.getDailyForecasts(key, getApiKey(), false, true)
            if (forecasts != null) {
                dailyForecastsCache[key] = forecasts
                return forecasts
            } else {
                return null
            }
        }
    }

    /**
     * Unlike the extended list, this getter takes no lock.
     */
    suspend fun getTwelveHourAWHourlyForecastList(key: String) : List<AWHourlyForecast>? {
        val cached = twelveHourForecastCache[key]
        if (cached != null)
            return cached

        val forecasts = accuWeatherService.getHourlyForecasts(key, getApiKey(), false, true)?.toList()
        if (forecasts != null) {
            twelveHourForecastCache[key] = forecasts
            return forecasts
        } else {
            return null
        }
    }

    /**
     * Clears cached data for the coordinates so the next fetch goes back to the service. It only
     * removes entries and fetches no weather itself.
     */
    override suspend fun fetchAndCacheWeather(lat: Float, lon: Float) {
        // Key-based caches must be cleared first, while the key can still be read from
        // locationKeyCache. If the key is not cached, getAWLocationKey makes a network request
        // just to find it. If that returns null, the key-based entries are left in place.
        getAWLocationKey(lat, lon)?.let {
            currentConditionsCache.remove(it)
            dailyForecastsCache.remove(it)
            twelveHourForecastCache.remove(it)
            extendedHourlyForecastCache.remove(it)
            alertCache.remove(it)
        }

        // The coordinate entries are dropped last, so the next getAWLocationKey call asks the
        // service again.
        val latLon = LatLon(lat, lon)
        locationKeyCache.remove(latLon)
        minuteCastCache.remove(latLon)
    }

    /**
     * Data-class equality compares the exact Float values, so these coordinates work as map keys
     * only when they match bit for bit.
     */
    data class LatLon(val lat: Float, val lon: Float)

    /**
     * This lookup is keyed by coordinates rather than the location key, so fetchAndCacheWeather removes it
     * by LatLon.
     */
    suspend fun getAWMinuteCast(lat: Float, lon: Float) : AWMinuteCast? {
        /**
         * A null response is not stored, so the minute cast is requested again on the next call.
         */
        val latLon = LatLon(lat, lon)
        val cached = minuteCastCache[latLon]
        if (cached != null)
            return cached

        val query = "$lat,$lon"
        val response = accuWeatherService.getMinuteCast(query, getApiKey())

        if (response != null)
            minuteCastCache[latLon] = response

        return response
    }
}
