/*
 * Holds a species' "names" array as PALanguageEntry items; an absent key gives an empty list.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PASpecies(
    @Json(name = "names") val names: List<PALanguageEntry> = emptyList()
)
