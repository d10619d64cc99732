/*
 * Carries one wallpaper_id from JSON, and an absent key gives 0.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWWallpaper(
    @Json(name = "wallpaper_id")
    val wallpaperId: Int = 0,
)
