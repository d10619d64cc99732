/*
 * Holds a move reference and its version group details, both defaulting when the JSON omits them.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAMoveWrapper(
    @Json(name = "move") val move: PAValue = PAValue(),
    @Json(name = "version_group_details") val versionGroups: List<PAVersionGroup> = listOf()
)
