/*
 * Converts a PWHolidaysResponse to and from a JSON object whose only known key, "holidays", holds
 * a list of PWHoliday, handing that list to the adapter Moshi builds for List<PWHoliday>. fromJson
 * records in a bitmask whether the key was seen. It then calls the plain constructor, or, when the
 * key was absent, Kotlin's default-argument constructor, which it finds by reflection and caches
 * in constructorRef. toJson always writes the key.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PWHolidaysResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PWHolidaysResponse>() {
    /**
     * Index 0 here selects the holidays branch in fromJson, so each new key needs a matching
     * branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("holidays")

    private val holidaysAdapter: JsonAdapter<List<PWHoliday>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PWHoliday::class.java), emptySet(), "holidays")

    /**
     * Volatile so a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PWHolidaysResponse>? = null

    override fun fromJson(reader: JsonReader): PWHolidaysResponse {
        var holidays: List<PWHoliday>? = null
        // One bit per property; a bit is cleared once that property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for holidays throws instead of falling back to the
                    // default, and a repeated key overwrites the earlier list.
                    holidays =
                        holidaysAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("holidays", "holidays", reader)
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
        // -1 with only bit 0 cleared is -2, so this branch runs only when holidays was read and is
        // non-null.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return PWHolidaysResponse(
                holidays = holidays as List<PWHoliday>,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<PWHolidaysResponse> =
                this.constructorRef
                    ?: PWHolidaysResponse::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // For an object without holidays, such as {}, mask0 stays -1. The set bit makes the
            // constructor use the default for holidays and ignore the null passed for it.
            return localConstructor.newInstance(holidays, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PWHolidaysResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("holidays")
        holidaysAdapter.toJson(writer, value.holidays)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PWHolidaysResponse)"
}
