/*
 * Holds a holiday's date: the "iso" string and a nested "datetime" object, both defaulting when
 * absent.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHolidayDate(
    @Json(name = "iso")
    val iso: String = "",
    @Json(name = "datetime")
    val dateTime: PWHolidayDateTime = PWHolidayDateTime(),
)
