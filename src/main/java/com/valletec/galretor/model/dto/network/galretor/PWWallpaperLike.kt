/*
 * Pairs a wallpaper_id with an integer direction from JSON, and each absent key defaults to 0.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWWallpaperLike(
    @Json(name = "wallpaper_id")
    val wallpaperId: Int = 0,
    @Json(name = "direction")
    val direction: Int = 0,
)
