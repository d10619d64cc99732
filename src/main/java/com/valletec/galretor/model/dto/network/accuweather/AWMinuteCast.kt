/*
 * Wraps one summary object, which falls back to a default-constructed summary when the JSON omits
 * it.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWMinuteCast(
    @Json(name = "Summary") val summary: AWMinuteCastSummary = AWMinuteCastSummary(),
)
