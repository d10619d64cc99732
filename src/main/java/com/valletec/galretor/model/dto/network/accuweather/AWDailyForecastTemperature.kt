/*
 * Minimum and maximum temperature pair; each falls back to an empty AWValue when absent.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWDailyForecastTemperature(
    @Json(name = "Minimum")
    val minimum: AWValue = AWValue(),
    @Json(name = "Maximum")
    val maximum: AWValue = AWValue(),
)
