/*
 * Inner data object carrying the aqi value, which is 0 when the key is absent.
 */
package com.valletec.galretor.model.dto.network.worldairqualityindex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WAQIData(
    @Json(name = "aqi") val aqi: Int = 0
)
