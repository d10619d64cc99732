/*
 * Wraps the hourly and daily arrays of one JSON object; either becomes an empty list when its key
 * is absent.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMOneCallWeather(
    @Json(name = "hourly") val hourlyWeatherList: List<OWMHourlyWeather> = emptyList(),
    @Json(name = "daily") val dailyWeatherList: List<OWMDailyWeather> = emptyList()
)
