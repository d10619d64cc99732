/*
 * Wraps one PAValue under the key "pokemon", falling back to PAValue() when the key is absent.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    data class PAAbilityPokemon(
        @Json(name = "pokemon") val pokemon: PAValue = PAValue(),
    )
