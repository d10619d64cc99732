/*
 * Maps the JSON object holding the search array to WKSearchResultsQuery. A list adapter for
 * List<WKSearchResult> decodes the array, and each element goes through Moshi's adapter for
 * WKSearchResult. Other keys are skipped, and a repeated search key overwrites the earlier list.
 * If search is missing, the cached defaults constructor gets the mask, so the list defaults to
 * empty; an explicit null throws instead.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class WKSearchResultsQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WKSearchResultsQuery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("search")

    /**
     * Types.newParameterizedType keeps the element type. A raw List class alone would not tell
     * Moshi to decode the items as WKSearchResult.
     */
    private val listAdapter: JsonAdapter<List<WKSearchResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WKSearchResult::class.java), emptySet(), "searchResults")

    /**
     * Null until the first object without a search key; after that, the reflective lookup is
     * skipped.
     */
    @Volatile
    private var cachedConstructor: Constructor<WKSearchResultsQuery>? = null

    override fun fromJson(reader: JsonReader): WKSearchResultsQuery {
        var searchResults: List<WKSearchResult>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchResults = listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchResults", "search", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 1.inv()) {
            WKSearchResultsQuery(
                searchResults = searchResults!!
            )
        } else {
            val localConstructor: Constructor<WKSearchResultsQuery> = this.cachedConstructor ?:
            WKSearchResultsQuery::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@WKSearchResultsQueryJsonAdapter.cachedConstructor = this
            }
            localConstructor.newInstance(
                searchResults,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WKSearchResultsQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        // An empty list is written as an empty array, not omitted.
        listAdapter.toJson(writer, value_.searchResults)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WKSearchResultsQuery").append(')')
    }
}
