/*
 * Decodes the outermost JSON object and hands its query value to the WKSearchResultsQuery adapter,
 * which in turn decodes the search list and its items, so one fromJson call here walks the whole
 * nested response. Keys other than query are skipped without decoding. A present query is passed
 * straight to the data class; a missing one goes through the cached defaults constructor, which
 * gives an empty query. toJson writes the nested structure back in the same order.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class WKSearchResultsWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WKSearchResultsWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query")

    private val queryAdapter: JsonAdapter<WKSearchResultsQuery> =
            moshi.adapter(WKSearchResultsQuery::class.java, emptySet(), "query")

    @Volatile
    private var cachedConstructor: Constructor<WKSearchResultsWrapper>? = null

    override fun fromJson(reader: JsonReader): WKSearchResultsWrapper {
        var query: WKSearchResultsQuery? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = queryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("query", "query", reader)
                    // With query seen, the mask becomes -2, which matches the check below. Left at
                    // -1, bit 0 tells the constructor to use WKSearchResultsQuery().
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 1.inv()) {
            WKSearchResultsWrapper(
                query = query!!
            )
        } else {
            val localConstructor: Constructor<WKSearchResultsWrapper> = this.cachedConstructor ?:
            WKSearchResultsWrapper::class.java.getDeclaredConstructor(WKSearchResultsQuery::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@WKSearchResultsWrapperJsonAdapter.cachedConstructor = this
            }
            localConstructor.newInstance(
                query,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WKSearchResultsWrapper?) {
        if (value_ == null) {
            // Only non-null values are accepted; callers who want null output need the nullSafe()
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        queryAdapter.toJson(writer, value_.query)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WKSearchResultsWrapper").append(')')
    }
}
