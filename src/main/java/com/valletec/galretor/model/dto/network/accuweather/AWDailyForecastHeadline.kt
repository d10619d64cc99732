/*
 * Headline data whose Text key falls back to an empty string.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWDailyForecastHeadline(
    @Json(name = "Text")
    val text: String = "",
)
