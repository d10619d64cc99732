/*
 * Pairs an ability reference with its is_hidden flag, which reads as false when the key is absent.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    data class PAAbilityWrapper(
        @Json(name = "ability") val ability: PAValue = PAValue(),
        @Json(name = "is_hidden") val isHidden: Boolean = false,
    )
