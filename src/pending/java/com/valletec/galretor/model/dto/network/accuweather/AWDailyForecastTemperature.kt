package com.valletec.galretor.model.dto.network.accuweather

import le.Json
import le.JsonClass

/**
 * A missing Minimum or Maximum gets a fresh AWValue() default.
 */
@JsonClass(generateAdapter = true)
data class AWDailyForecastTemperature(
    @Json(name = "Minimum")
    val minimum: AWValue = AWValue(),
    @Json(name = "Maximum")
    val maximum: AWValue = AWValue(),
)
