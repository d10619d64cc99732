/*
 * Wraps a JSON object's results array of PAValue items, which defaults to an empty list.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAResultsWrapper(
    @Json(name = "results") val results: List<PAValue> = listOf()
)
