/*
 * One photo's title, image URL and size; absent fields default to an empty string or 0.
 */
package com.valletec.galretor.model.dto.network.flickr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FRPhoto(
  @Json(name = "title")
  val title: String = "",
  @Json(name = "url_z")
  val url: String = "",
  @Json(name = "height_z")
  val height: Int = 0,
  @Json(name = "width_z")
  val width: Int = 0,
)
