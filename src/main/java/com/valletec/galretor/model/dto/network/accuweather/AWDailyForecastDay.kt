/*
 * Holds one day or night block of a daily forecast. Each property has a default, so an absent key
 * yields 0, an empty string or AWWind2() rather than an error.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWDailyForecastDay(
    @Json(name = "Icon")
    val icon: Int = 0,
    @Json(name = "IconPhrase")
    val iconPhrase: String = "",
    @Json(name = "ShortPhrase")
    val shortPhrase: String = "",
    @Json(name = "PrecipitationProbability")
    val precipitationProbability: Int = 0,
    @Json(name = "Wind")
    val wind: AWWind2 = AWWind2(),
    @Json(name = "CloudCover")
    val cloudCover: Int = 0
)
