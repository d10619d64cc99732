/*
 * Same shape as AWWind except that speed is an AWValue; both properties default to new instances.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWWind2(
  @Json(name = "Direction") val direction: AWWindDirection = AWWindDirection(),
  @Json(name = "Speed") val speed: AWValue = AWValue()
)
