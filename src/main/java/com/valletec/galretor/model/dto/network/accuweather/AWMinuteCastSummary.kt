/*
 * JSON model for a summary holding one Phrase string, empty by default.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWMinuteCastSummary(
  @Json(name = "Phrase") val phrase: String = ""
)
