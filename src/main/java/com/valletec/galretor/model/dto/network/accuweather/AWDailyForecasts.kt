/*
 * Holds a forecast headline plus a list of daily forecasts, each defaulting to an empty value when
 * its JSON key is absent.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWDailyForecasts(
    @Json(name = "Headline") val headline: AWDailyForecastHeadline = AWDailyForecastHeadline(),
    @Json(name = "DailyForecasts") val dailyForecasts: List<AWDailyForecast> = listOf(),
)
