/*
 * Holds a holiday's country id from JSON key "id", defaulting to empty.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidayCountry(
    @Json(name = "id")
    val id: String = "",
)
