/*
 * Holds one hourly forecast entry read from the JSON keys named in the annotations; every property
 * has a default, so absent keys yield zero, empty or default nested values.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWHourlyForecast(
    @Json(name = "WeatherIcon") val weatherIcon: Int = 0,
    @Json(name = "Temperature") val temperature: AWValue = AWValue(),
    @Json(name = "IconPhrase") val iconPhrase: String = "",
    @Json(name = "EpochDateTime") val epochDateTime: Long = 0,
    @Json(name = "PrecipitationProbability") val precipitationProbability: Int = 0,
    @Json(name = "Wind") val wind: AWWind2 = AWWind2(),
)
