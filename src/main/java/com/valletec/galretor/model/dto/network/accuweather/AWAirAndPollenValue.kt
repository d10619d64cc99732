/*
 * Maps a JSON object's Value, Name and Category keys, each defaulting to 0 or an empty string.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWAirAndPollenValue(
    @Json(name = "Value")
    val value: Int = 0,
    @Json(name = "Name")
    val name: String = "",
    @Json(name = "Category")
    val category: String = ""
)
