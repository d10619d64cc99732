/*
 * Maps JSON objects with "language" and "name" keys to PALanguageEntry and back, reading language
 * through the PAValue adapter and name through the String adapter. fromJson uses the same mask
 * scheme as the other adapters: if every key is present it calls the ordinary constructor, and
 * otherwise a cached reflective defaults constructor fills the gaps with PAValue() or an empty
 * string.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PALanguageEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PALanguageEntry>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("language", "name")

    private val languageAdapter: JsonAdapter<PAValue> =
        moshi.adapter(PAValue::class.java, emptySet(), "language")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PALanguageEntry>? = null

    override fun fromJson(reader: JsonReader): PALanguageEntry {
        reader.beginObject()
        // Bit 0 stands for language and bit 1 for name; reading a key clears its bit.
        var mask = -1
        var language: PAValue? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    language = languageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x02.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x"} only bit 1 is cleared, which gives 0xFFFFFFFD instead of 0xFFFFFFFC, so
        // the defaults constructor fills language with PAValue().
        if (mask == 0x0FFFFFFFC.toInt()) {
            return PALanguageEntry(
                language = language!!,
                name = name!!
            )
        } else {
            val localConstructor = constructorRef ?: PALanguageEntry::class.java.getDeclaredConstructor(
                PAValue::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                language,
                name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PALanguageEntry?) {
        // Writing a null value throws; callers that need to write nulls must wrap this adapter
        // with nullSafe().
        requireNotNull(value) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PALanguageEntry)"
    }
}
