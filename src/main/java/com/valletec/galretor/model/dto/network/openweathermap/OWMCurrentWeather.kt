/*
 * Holds one current-weather reading read from JSON. Every property has a default, so absent keys
 * become zero, empty objects or an empty list, while rain and snow stay null.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMCurrentWeather(
    @Json(name = "dt")
    val dt: Long = 0,
    @Json(name = "main")
    val main: OWMMain = OWMMain(),
    @Json(name = "sys")
    val sys: OWMSys = OWMSys(),
    @Json(name = "weather")
    val weather: List<OWMWeather> = listOf(),
    @Json(name = "wind")
    val wind: OWMWind = OWMWind(),
    @Json(name = "clouds")
    val clouds: OWMClouds = OWMClouds(),
    @Json(name = "rain")
    val rain: OWMRain? = null,
    @Json(name = "snow")
    val snow: OWMSnow? = null
)
