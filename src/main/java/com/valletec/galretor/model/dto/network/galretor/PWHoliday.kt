/*
 * Holds one holiday read from JSON: name and description strings plus nested country and date
 * objects, each taking an empty default when absent.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWHoliday(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "country")
    val country: PWHolidayCountry = PWHolidayCountry(),
    @Json(name = "date")
    val date: PWHolidayDate = PWHolidayDate(),
)
