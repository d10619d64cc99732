/*
 * Holds an integer "code" from JSON, defaulting to 0 when absent.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidaysMeta(
    @Json(name = "code")
    val code: Int = 0,
)
