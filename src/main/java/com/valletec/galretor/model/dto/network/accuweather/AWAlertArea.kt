/*
 * Maps one alert area's Summary and Text strings and its EpochStartTime and EpochEndTime longs,
 * each defaulting to empty or 0.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWAlertArea(
    @Json(name = "Summary")
    val summary: String = "",
    @Json(name = "Text")
    val text: String = "",
    @Json(name = "EpochStartTime")
    val epochStartTime: Long = 0,
    @Json(name = "EpochEndTime")
    val epochEndTime: Long = 0
)
