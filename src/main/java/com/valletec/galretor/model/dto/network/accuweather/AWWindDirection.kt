/*
 * Wind direction model whose value comes from the JSON key "English".
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWWindDirection(
  @Json(name = "English") val value: String = ""
)
