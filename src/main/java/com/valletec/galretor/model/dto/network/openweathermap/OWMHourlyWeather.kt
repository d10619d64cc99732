/*
 * Holds one hourly forecast entry; @Json maps the snake_case keys, and each Kotlin default is used
 * when its key is absent.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMHourlyWeather(
    @Json(name = "dt") val dt: Long = 0,
    @Json(name = "temp") val temp: Float = 0f,
    @Json(name = "weather") val weather: List<OWMWeather> = emptyList(),
    @Json(name = "wind_speed") val windSpeed: Float = 0f,
    @Json(name = "wind_deg") val windDegrees: Int = 0
)
