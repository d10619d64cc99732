/*
 * Top-level air quality response; a missing data object defaults to WAQIData().
 */
package com.valletec.galretor.model.dto.network.worldairqualityindex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WAQIAirQuality(
    @Json(name = "data") val data: WAQIData = WAQIData()
)
