/*
 * Top-level search reply; a missing "photos" object falls back to an empty FRPhotosWrapper.
 */
package com.valletec.galretor.model.dto.network.flickr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FRPhotosSearchResponse(
  @Json(name = "photos")
  val photosWrapper: FRPhotosWrapper = FRPhotosWrapper(),
)
