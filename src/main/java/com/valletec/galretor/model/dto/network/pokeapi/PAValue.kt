/*
 * A name and url pair, both strings; absent keys leave empty strings.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAValue(
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = ""
)
