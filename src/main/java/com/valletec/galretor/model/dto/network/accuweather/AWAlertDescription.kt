/*
 * Maps the English text of an AccuWeather alert description, defaulting to empty.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWAlertDescription(
    @Json(name = "English") val value: String = "",
)
