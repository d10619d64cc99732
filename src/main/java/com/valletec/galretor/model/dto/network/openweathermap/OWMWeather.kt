/*
 * Holds one weather condition's id, texts and icon code; id defaults to -1 and the strings default
 * to empty.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OWMWeather(
    val id: Int = -1,
    val main: String = "",
    val description: String = "",
    val icon: String = "",
) {
    /**
     * Recomputed on each read by placing icon into a fixed image address ending in .png.
     */
    val iconUrl: String
        get() = "https://openweathermap.org/img/wn/$icon.png"
}
