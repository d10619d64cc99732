/*
 * Reads and writes WKSearchResult as a JSON object with title and pageid keys. fromJson walks the
 * object once, decodes the known keys with the string and int adapters, and skips the rest. Each
 * key found clears one bit in mask0. When both keys were seen, the data class is built directly;
 * otherwise a cached reflective constructor receives the mask so that Kotlin supplies defaults for
 * the missing keys. toJson always writes both keys, including default values.
 */
package com.valletec.galretor.model.dto.network.wikipedia

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class WKSearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WKSearchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "pageid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "pageId")

    @Volatile
    private var cachedConstructor: Constructor<WKSearchResult>? = null

    override fun fromJson(reader: JsonReader): WKSearchResult {
        var title: String? = null
        // Starts at 0 rather than null because, when the key is missing, this value is still
        // passed to a constructor whose pageId is a primitive int, and null could not be unboxed
        // there.
        var pageId: Int? = 0
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageId", "pageid", reader)
                    // -3 is 2.inv(), which clears bit 1. With only title present, the mask ends at
                    // -2, so bit 1 stays set and pageId defaults to 0.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -4 means both bits 0 and 1 were cleared: -1 and ~1 and ~2 gives -4.
        return if (mask0 == -4) {
            WKSearchResult(
                title = title!!,
                pageId = pageId!!
            )
        } else {
            val localConstructor: Constructor<WKSearchResult> = this.cachedConstructor ?:
            WKSearchResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@WKSearchResultJsonAdapter.cachedConstructor = this
            }
            localConstructor.newInstance(
                title,
                pageId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WKSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("pageid")
        intAdapter.toJson(writer, value_.pageId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WKSearchResult").append(')')
    }
}
