/*
 * Wraps the single all value of a clouds object, which is 0 when absent.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMClouds(
    @Json(name = "all")
    val all: Int = 0
)
