/*
 * Holds sunrise and sunset as Long values; each defaults to 0 when absent.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMSys(
    val sunrise: Long = 0L,
    val sunset: Long = 0L,
)
