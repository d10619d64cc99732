/*
 * Holds an ability as Moshi reads it from JSON; each property is bound to its JSON key, and any
 * key missing from the input keeps the default shown.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    data class PAAbility(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "effect_entries") val effectEntries: List<PAEffectEntry> = emptyList(),
        @Json(name = "names") val names: List<PALanguageEntry> = emptyList(),
        @Json(name = "pokemon") val pokemon: List<PAAbilityPokemon> = emptyList(),
    )
