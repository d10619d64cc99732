/*
 * Describes a move by its name, PP, type and effect entries, along with accuracy, power and effect
 * chance, which are nullable and stay null when the JSON omits them or sends null.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAMove(
    @param:Json(name = "accuracy")
    val accuracy: Int? = null,
    @param:Json(name = "name")
    val name: String = "",
    @param:Json(name = "power")
    val power: Int? = null,
    @param:Json(name = "pp")
    val pp: Int = 0,
    @param:Json(name = "type")
    val type: PAValue = PAValue(),
    @param:Json(name = "effect_chance")
    val effectChance: Int? = null,
    @param:Json(name = "effect_entries")
    val effectEntries: List<PAEffectEntry> = emptyList()
)
