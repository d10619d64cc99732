/*
 * Wraps a single location key string, which is empty when the JSON omits it.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWLocation(
    @Json(name = "Key") val key: String = "",
)
