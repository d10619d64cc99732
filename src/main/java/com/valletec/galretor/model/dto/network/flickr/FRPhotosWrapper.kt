/*
 * One page of search results: the photos plus the page index and page count, each defaulting to
 * empty or 0.
 */
package com.valletec.galretor.model.dto.network.flickr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FRPhotosWrapper(
  @Json(name = "photo")
  val photos: List<FRPhoto> = emptyList(),
  @Json(name = "pages")
  val pages: Int = 0,
  @Json(name = "page")
  val page: Int = 0,
)
