/*
 * Pairs the level from "level_learned_at" with the learn method from "move_learn_method". Absent
 * keys give 0 and a PAValue holding empty strings.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PAVersionGroup(
    @Json(name = "level_learned_at") val levelLearnedAt: Int = 0,
    @Json(name = "move_learn_method") val moveLearnMethod: PAValue = PAValue()
)
