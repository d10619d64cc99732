/*
 * Converts between JSON objects and TZDBTimeZone using Moshi's streaming reader and writer.
 * fromJson reads the zoneName key, skips all other keys, and records in a bitmask whether zoneName
 * was seen. If it was, the data class is built directly; otherwise a constructor found by
 * reflection applies the Kotlin default. toJson writes the property back under the same key.
 */
package com.valletec.galretor.model.dto.network.timezonedb

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TZDBTimeZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TZDBTimeZone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zoneName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "zoneName")

    @Volatile
    private var cachedConstructor: Constructor<TZDBTimeZone>? = null

    override fun fromJson(reader: JsonReader): TZDBTimeZone {
        var zoneName: String? = null
        // Starts with every bit set, and bit 0 is cleared once zoneName is read. So -2 (1.inv())
        // means the key was present and -1 means it was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zoneName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zoneName", "zoneName", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 1.inv()) {
            TZDBTimeZone(
                zoneName = zoneName!!
            )
        } else {
            // Absent key: Kotlin's defaults constructor takes the value, the mask and a marker,
            // and treats set bits as "use default", so zoneName becomes empty. The constructor is
            // looked up once and kept in cachedConstructor.
            val localConstructor: Constructor<TZDBTimeZone> = this.cachedConstructor ?:
            TZDBTimeZone::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@TZDBTimeZoneJsonAdapter.cachedConstructor = this
            }
            localConstructor.newInstance(
                zoneName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TZDBTimeZone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zoneName")
        stringAdapter.toJson(writer, value_.zoneName)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TZDBTimeZone").append(')')
    }
}
