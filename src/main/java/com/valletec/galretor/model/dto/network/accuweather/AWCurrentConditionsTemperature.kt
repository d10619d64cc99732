/*
 * Holds a temperature's Imperial-unit AWValue, defaulting to AWValue() when the key is absent.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWCurrentConditionsTemperature(
    @Json(name = "Imperial")
    val imperial: AWValue = AWValue()
)
