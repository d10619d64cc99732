/*
 * Holds one effect description: its short and long text plus a language reference, each of which
 * falls back to a default when the JSON omits it.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAEffectEntry(
    @param:Json(name = "short_effect")
    val shortEffect: String = "",
    @param:Json(name = "effect")
    val effect: String = "",
    @param:Json(name = "language")
    val language: PAValue = PAValue()
)
