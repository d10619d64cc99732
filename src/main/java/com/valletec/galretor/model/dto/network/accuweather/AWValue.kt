/*
 * Wraps a single float read from the JSON key "Value", default 0.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWValue(
  @Json(name = "Value") val value: Float = 0.0F
)
