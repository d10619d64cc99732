/*
 * Converts AWAirAndPollenValue to and from a JSON object keyed Value, Name and Category, with one
 * Int adapter and one String adapter shared by both text fields. fromJson clears one mask bit per
 * key it reads and skips unknown keys; if all three appeared it builds the object directly,
 * otherwise it hands the mask to the reflective default-argument constructor so missing fields
 * take their declared defaults. toJson always writes all three keys.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AWAirAndPollenValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AWAirAndPollenValue>() {
    /**
     * Positions here are the indexes selectName returns and the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Value", "Name", "Category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    @Volatile
    private var constructorRef: Constructor<AWAirAndPollenValue>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWAirAndPollenValue)"

    override fun fromJson(reader: JsonReader): AWAirAndPollenValue? {
        // Starts at 0 rather than null so the boxed value passed to the primitive constructor
        // parameter is never null when Value is absent.
        var value__: Int? = 0
        var name: String? = null
        var category: String? = null
        // Bits 1, 2 and 4 are cleared for Value, Name and Category; all three read leaves -8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws unexpectedNull instead of falling back to the
                    // default.
                    val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "Value", reader
                    )
                    value__ = value
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "Category", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: only Name read leaves mask -3, so this takes the reflective path and Value and
        // Category get their defaults of 0 and empty.
        return if (mask0 == -8) {
            AWAirAndPollenValue(
                value__ as Int,
                name as String,
                category as String
            )
        } else {
            val localConstructor = constructorRef ?: AWAirAndPollenValue::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                value__,
                name,
                category,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AWAirAndPollenValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Value")
        intAdapter.toJson(writer, value.value)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Category")
        stringAdapter.toJson(writer, value.category)
        writer.endObject()
    }
}
