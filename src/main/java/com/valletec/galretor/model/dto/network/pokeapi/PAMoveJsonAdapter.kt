/*
 * Converts between JSON objects and PAMove, mapping snake_case keys such as effect_chance onto the
 * class's properties. fromJson walks the object once and hands each recognised key to a delegate
 * adapter built from the Moshi instance. It also records in a bit mask which of the seven
 * properties were seen. With all seven present it calls the primary constructor; otherwise it
 * reflects on Kotlin's defaults-aware constructor, caches it, and passes the mask so absent
 * properties take their defaults. toJson writes all seven keys in a fixed order.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PAMoveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PAMove>() {
    /**
     * The order of these keys fixes the indexes selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accuracy", "name", "power", "pp",
        "type", "effect_chance", "effect_entries"
    )

    /**
     * Shared by accuracy, power and effect_chance, since all three are nullable Ints; a JSON null
     * yields null rather than an error.
     */
    private val accuracyAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "accuracy")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val ppAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pp")
    private val typeAdapter: JsonAdapter<PAValue> =
        moshi.adapter(PAValue::class.java, emptySet(), "type")
    private val effectEntriesAdapter: JsonAdapter<List<PAEffectEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PAEffectEntry::class.java), emptySet(), "effectEntries")

    @Volatile
    private var constructorRef: Constructor<PAMove>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PAMove").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PAMove? {
        var accuracy: Int? = null
        var name: String? = null
        var power: Int? = null
        // Starts at 0 rather than null because the reflective path passes it to a primitive int
        // parameter, which cannot take null; with bit 3 still set the constructor uses the default
        // instead.
        var pp: Int? = 0
        var type: PAValue? = null
        var effectChance: Int? = null
        var effectEntries: List<PAEffectEntry>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    accuracy = accuracyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null for a non-null property throws JsonDataException
                    // naming both the property and its JSON key.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    power = accuracyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pp = ppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pp", "pp", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    effectChance = accuracyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    effectEntries = effectEntriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "effectEntries", "effect_entries", reader
                        )
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key was read; if power is absent,
        // bit 4 stays set, the mask is -124, and the reflective path runs.
        if (mask0 == -128) {
            // These casts hold because each bit is cleared only after its value is assigned and,
            // for non-null properties, null-checked.
            return PAMove(
                accuracy,
                name as String,
                power,
                pp as Int,
                type as PAValue,
                effectChance,
                effectEntries as List<PAEffectEntry>
            )
        } else {
            // Looks up the constructor taking the extra int mask and marker parameters Kotlin adds
            // for default arguments; the marker slot receives null.
            val localConstructor: Constructor<PAMove> = this.constructorRef
                ?: PAMove::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, PAValue::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                accuracy,
                name,
                power,
                pp,
                type,
                effectChance,
                effectEntries,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PAMove?) {
        // Null values are rejected here; Moshi's nullSafe() wrapper is the way to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accuracy")
        accuracyAdapter.toJson(writer, value.accuracy)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("power")
        accuracyAdapter.toJson(writer, value.power)
        writer.name("pp")
        ppAdapter.toJson(writer, value.pp)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("effect_chance")
        accuracyAdapter.toJson(writer, value.effectChance)
        writer.name("effect_entries")
        effectEntriesAdapter.toJson(writer, value.effectEntries)
        writer.endObject()
    }
}
