/*
 * Converts between JSON objects with "ability" and "is_hidden" keys and PAAbilityWrapper, handing
 * each value to the Moshi adapter for its type. fromJson records which keys appeared in a bit
 * mask. It then calls either the plain constructor or Kotlin's defaults constructor, found through
 * reflection, so that absent keys take the class's declared defaults. toJson always writes both
 * keys.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PAAbilityWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PAAbilityWrapper>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 is ability and 1
     * is is_hidden.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ability", "is_hidden")

    private val abilityAdapter: JsonAdapter<PAValue> =
        moshi.adapter(PAValue::class.java, emptySet(), "ability")

    private val isHiddenAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHidden")

    /**
     * Holds the defaults constructor after its first reflective lookup; concurrent first calls may
     * each look it up, and the field keeps whichever was written last.
     */
    @Volatile
    private var constructorRef: Constructor<PAAbilityWrapper>? = null

    override fun fromJson(reader: JsonReader): PAAbilityWrapper {
        reader.beginObject()
        // All bits start set, and reading a key clears its bit, so any bit still set tells the
        // defaults constructor to use that parameter's default. A repeated key overwrites the
        // value and clears the same bit again.
        var mask = -1
        var ability: PAValue? = null
        var isHidden: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ability = abilityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ability", "ability", reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    isHidden = isHiddenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHidden", "is_hidden", reader)
                    mask = mask and 0x02.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor runs only when both bits 0 and 1 are cleared. If only "ability"
        // was present, the mask is 0xFFFFFFFE, so the reflective branch runs with bit 1 still set.
        if (mask == 0x0FFFFFFFC.toInt()) {
            return PAAbilityWrapper(
                ability = ability!!,
                isHidden = isHidden!!
            )
        } else {
            val localConstructor = constructorRef ?: PAAbilityWrapper::class.java.getDeclaredConstructor(
                PAValue::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                ability,
                isHidden,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PAAbilityWrapper?) {
        requireNotNull(value) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("ability")
        abilityAdapter.toJson(writer, value.ability)
        writer.name("is_hidden")
        isHiddenAdapter.toJson(writer, value.isHidden)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PAAbilityWrapper)"
    }
}
