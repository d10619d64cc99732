/*
 * Holds a required id and name plus lists of ability and move wrappers, both lists defaulting to
 * empty when the JSON omits them.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAPokemon(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "abilities") val abilityWrappers: List<PAAbilityWrapper> = listOf(),
    @Json(name = "moves") val moveWrappers: List<PAMoveWrapper> = listOf(),
)
