/*
 * Wind speed reading; a missing "Imperial" value defaults to a fresh AWValue().
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWWindSpeed(
  @Json(name = "Imperial")
  val imperial: AWValue = AWValue(),
)
