/*
 * Pairs a wallpaper_id with a count from JSON, and either key that is absent defaults to 0.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWWallpaperCount(
    @Json(name = "wallpaper_id")
    val wallpaperId: Int = 0,
    @Json(name = "count")
    val count: Int = 0,
)
