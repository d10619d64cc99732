/*
 * Holds the holiday's year from JSON key "year", defaulting to 0.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidayDateTime(
    @Json(name = "year")
    val year: Int = 0,
)
