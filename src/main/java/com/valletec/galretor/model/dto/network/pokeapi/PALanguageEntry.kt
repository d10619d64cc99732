/*
 * Pairs a language reference with a name string; both default when the JSON omits them.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PALanguageEntry(
    @param:Json(name = "language")
    val language: PAValue = PAValue(),
    @param:Json(name = "name")
    val name: String = ""
)
