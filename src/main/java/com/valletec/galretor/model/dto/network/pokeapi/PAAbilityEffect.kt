/*
 * Holds only an effect entries list, which stays empty when the key is absent.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    data class PAAbilityEffect(
        @Json(name = "effect_entries") val effectEntries: List<PAEffectEntry> = emptyList(),
    )
