/*
 * Holds temperature, pressure and humidity figures under the @Json key names; temp_max and
 * temp_min land in high and low, and each absent key keeps zero.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMMain(
    @Json(name = "temp") val temp: Float = 0f,
    @Json(name = "feels_like") val feelsLike: Float = 0f,
    @Json(name = "temp_max") val high: Float = 0f,
    @Json(name = "temp_min") val low: Float = 0f,
    @Json(name = "pressure") val pressure: Int = 0,
    @Json(name = "humidity") val humidity: Int = 0
)
