/*
 * Maps JSON objects with "short_effect", "effect" and "language" keys to PAEffectEntry and back.
 * fromJson skips unknown keys, rejects explicit nulls and tracks the keys it has seen in a bit
 * mask. When any key is missing, it builds the object through Kotlin's reflective defaults
 * constructor, so that field gets its declared default of an empty string or PAValue().
 */
package com.valletec.galretor.model.dto.network.pokeapi

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PAEffectEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PAEffectEntry>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("short_effect", "effect", "language")

    /**
     * A single String adapter reads and writes both shortEffect and effect.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shortEffect")

    private val languageAdapter: JsonAdapter<PAValue> =
        moshi.adapter(PAValue::class.java, emptySet(), "language")

    @Volatile
    private var constructorRef: Constructor<PAEffectEntry>? = null

    override fun fromJson(reader: JsonReader): PAEffectEntry {
        reader.beginObject()
        // Bit 0 is shortEffect, bit 1 is effect and bit 2 is language. Each bit is cleared when
        // its key is read, and a bit left set makes the defaults constructor use that field's
        // default.
        var mask = -1
        var shortEffect: String? = null
        var effect: String? = null
        var language: PAValue? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shortEffect = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortEffect", "short_effect", reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    effect = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("effect", "effect", reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    language = languageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    mask = mask and 0x04.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits are cleared. If "language" is absent, the mask is
        // 0xFFFFFFFC, so the reflective path runs and language becomes PAValue().
        if (mask == 0x0FFFFFFF8.toInt()) {
            return PAEffectEntry(
                shortEffect = shortEffect!!,
                effect = effect!!,
                language = language!!
            )
        } else {
            val localConstructor = constructorRef ?: PAEffectEntry::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                PAValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow the constructor's parameter list: the three fields (null for any
            // that are absent), then the mask, then null for the marker.
            return localConstructor.newInstance(
                shortEffect,
                effect,
                language,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PAEffectEntry?) {
        requireNotNull(value) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("short_effect")
        stringAdapter.toJson(writer, value.shortEffect)
        writer.name("effect")
        stringAdapter.toJson(writer, value.effect)
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PAEffectEntry)"
    }
}
