/*
 * Holds a time zone name from JSON, which is empty when the key is absent.
 */
package com.valletec.galretor.model.dto.network.timezonedb

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TZDBTimeZone(
    @Json(name = "zoneName")
    val zoneName: String = ""
)
