/*
 * Top-level response shape whose query object defaults to an empty result set.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WKSearchResultsWrapper(
    @Json(name = "query")
    val query: WKSearchResultsQuery = WKSearchResultsQuery()
)
