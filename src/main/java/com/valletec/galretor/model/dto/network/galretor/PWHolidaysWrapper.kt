/*
 * Holds the meta and response parts of a holidays payload, and either part missing from the JSON
 * becomes a default-constructed instance.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidaysWrapper(
    @Json(name = "meta")
    val meta: PWHolidaysMeta = PWHolidaysMeta(),
    @Json(name = "response")
    val response: PWHolidaysResponse = PWHolidaysResponse(),
)
