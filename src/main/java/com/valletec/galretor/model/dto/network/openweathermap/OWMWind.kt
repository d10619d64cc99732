/*
 * Holds wind speed and direction in degrees from JSON keys "speed" and "deg", both defaulting to
 * 0.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMWind(
    @param:Json(name = "speed") val speed: Float = 0f,
    @param:Json(name = "deg") val degrees: Int = 0,
)
