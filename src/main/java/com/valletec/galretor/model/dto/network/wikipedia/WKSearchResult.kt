/*
 * One search hit with its title and numeric page id, each defaulted when absent.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WKSearchResult(

    @Json(name = "title")
    val title: String = "",

    @Json(name = "pageid")
    val pageId: Int = 0
)
