package com.valletec.galretor.model.dto.network.galretor

import moshi.Json
import moshi.JsonClass

/**
 * The JSON key for dateTime is lowercase "datetime", and absent keys use these defaults.
 */
@JsonClass(generateAdapter = true)
data class PWHolidayDate(
    @Json(name = "iso")
    val iso: String = "",
    @Json(name = "datetime")
    val dateTime: PWHolidayDateTime = PWHolidayDateTime(),
)
