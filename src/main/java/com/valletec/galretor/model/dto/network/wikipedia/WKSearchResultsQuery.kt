/*
 * Holds the search array of a results query, which is empty when the key is absent.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WKSearchResultsQuery(
    @Json(name = "search")
    val searchResults: List<WKSearchResult> = listOf()
)
