/*
 * Holds snow volumes read from JSON keys "1h" and "3h"; a missing key leaves the volume at 0.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMSnow(
    @param:Json(name = "1h") val oneHourVolume: Float = 0f,
    @param:Json(name = "3h") val threeHourVolume: Float = 0f,
)
