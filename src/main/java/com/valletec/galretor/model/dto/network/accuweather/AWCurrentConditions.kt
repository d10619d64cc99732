package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for Accuweather Current Conditions
 */
@JsonClass(generateAdapter = true)
data class AWCurrentConditions(
    @Json(name = "EpochTime") val epochTime: Long = 0,
    @Json(name = "WeatherText") val weatherText: String = "",
    @Json(name = "WeatherIcon") val weatherIcon: Int = 0,
    @Json(name = "IsDayTime") val isDayTime: Boolean,
    @Json(name = "Temperature") val temperature: AWCurrentConditionsTemperature = AWCurrentConditionsTemperature(),
    @Json(name = "RealFeelTemperature") val realFeelTemperature: AWCurrentConditionsTemperature = AWCurrentConditionsTemperature(),
    @Json(name = "Wind") val wind: AWWind = AWWind(),
    @Json(name = "RelativeHumidity") val relativeHumidity: Int = 0,
    @Json(name = "DewPoint") val dewPoint: AWCurrentConditionsTemperature = AWCurrentConditionsTemperature(),
    @Json(name = "UVIndex") val uvIndex: Int = 0,
    @Json(name = "UVIndexText") val uvIndexText: String = "",
    @Json(name = "CloudCover") val cloudCover: Int = 0,
)
