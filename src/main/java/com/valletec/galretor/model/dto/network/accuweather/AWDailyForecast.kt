/*
 * Holds one daily forecast entry whose properties map to the capitalised JSON keys. Every property
 * has a default, so a missing key yields 0, an empty list or an empty nested object instead of a
 * parse failure. The Day and Night defaults spell out the same values that AWDailyForecastDay
 * declares.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWDailyForecast(
    @Json(name = "EpochDate")
    val epochDate: Long = 0L,
    @Json(name = "Temperature")
    val temperature: AWDailyForecastTemperature = AWDailyForecastTemperature(),
    @Json(name = "RealFeelTemperature")
    val realFeelTemperature: AWDailyForecastTemperature = AWDailyForecastTemperature(),
    @Json(name = "Sun")
    val sun: AWSun = AWSun(),
    @Json(name = "AirAndPollen")
    val airAndPollenValues: List<AWAirAndPollenValue> = emptyList(),
    @Json(name = "Day")
    val day: AWDailyForecastDay = AWDailyForecastDay(0, "", "", 0, AWWind2(), 0),
    @Json(name = "Night")
    val night: AWDailyForecastDay = AWDailyForecastDay(0, "", "", 0, AWWind2(), 0)
)
