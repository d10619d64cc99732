/*
 * Holds minimum and maximum temperature from JSON keys "min" and "max", each defaulting to 0.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMTemp(
    @param:Json(name = "min") val min: Float = 0f,
    @param:Json(name = "max") val max: Float = 0f,
)
