/*
 * Wind model pairing a direction with an AWWindSpeed; each defaults to a new instance.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWWind(
  @Json(name = "Direction") val direction: AWWindDirection = AWWindDirection(),
  @Json(name = "Speed") val speed: AWWindSpeed = AWWindSpeed()
)
