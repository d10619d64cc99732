/*
 * Converts AWLocation to and from a JSON object holding a single Key string. fromJson reads Key if
 * present and skips any other keys. It uses the plain constructor when Key was read, and otherwise
 * the reflective default-arguments constructor, cached after first use, so key gets its default.
 * toJson always writes Key.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AWLocation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Key",
        )

    private val keyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Volatile, so a constructor found on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AWLocation>? = null

    override fun fromJson(reader: JsonReader): AWLocation {
        var key: String? = null
        // Only bit 0 matters: reading Key turns -1 into -2, which selects the direct constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key =
                        keyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "Key", reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result =
            if (mask0 == -2) {
                // Every defaulted field was read, so the primary constructor can be called directly
                AWLocation(
                    key = key as String,
                )
            } else {
                // Reached only when Key is missing; the mask stays -1 with bit 0 set, so the
                // constructor applies the declared default for key.
                val localConstructor: Constructor<AWLocation> =
                    this.constructorRef ?:
                    AWLocation::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
                localConstructor.newInstance(
                    key,
                    mask0,
                    null,
                )
            }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: AWLocation?,
    ) {
        // Null input fails fast with IllegalArgumentException.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("Key")
        keyAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AWLocation)"
}
