/*
 * Holds one day's forecast entry. The keys wind_speed and wind_deg map to windSpeed and
 * windDegrees, and each absent key falls back to its zero or empty default.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMDailyWeather(
    @Json(name = "dt")
    val dt: Long = 0,
    @Json(name = "temp")
    val temp: OWMTemp = OWMTemp(),
    @Json(name = "weather")
    val weather: List<OWMWeather> = listOf(),
    @Json(name = "wind_speed")
    val windSpeed: Float = 0f,
    @Json(name = "wind_deg")
    val windDegrees: Int = 0
)
