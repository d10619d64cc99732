/*
 * Wraps the list of holidays under JSON key "holidays", empty when the key is absent.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidaysResponse(
    @Json(name = "holidays")
    val holidays: List<PWHoliday> = emptyList(),
)
