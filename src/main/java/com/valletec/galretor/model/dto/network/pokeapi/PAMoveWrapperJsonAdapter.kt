/*
 * Converts between JSON objects and PAMoveWrapper, reading the move and version_group_details keys
 * through delegate adapters obtained from Moshi. fromJson tracks in a bit mask which of the two
 * keys appeared. With both present it calls the primary constructor. Otherwise it reflects on and
 * caches the defaults-aware constructor so missing properties take their defaults. toJson always
 * writes both keys.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PAMoveWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PAMoveWrapper>() {
    /**
     * Indexes 0 and 1 from selectName must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("move", "version_group_details")

    private val moveAdapter: JsonAdapter<PAValue> =
        moshi.adapter(PAValue::class.java, emptySet(), "move")
    private val versionGroupsAdapter: JsonAdapter<List<PAVersionGroup>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PAVersionGroup::class.java,
            ),
            emptySet(),
            "versionGroups",
        )

    /**
     * Filled on the first object missing a key, so later calls skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<PAMoveWrapper>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("PAMoveWrapper").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PAMoveWrapper {
        var move: PAValue? = null
        var versionGroups: List<PAVersionGroup>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for move throws instead of falling back to the default; only an
                    // absent key uses the default.
                    move = moveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("move", "move", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    versionGroups = versionGroupsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("versionGroups", "version_group_details", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read; an object with only move
        // leaves the mask at -2 and takes the reflective path.
        if (mask0 == -4) {
            return PAMoveWrapper(
                move = move as PAValue,
                versionGroups = versionGroups as List<PAVersionGroup>,
            )
        } else {
            val localConstructor: Constructor<PAMoveWrapper> = this.constructorRef
                ?: PAMoveWrapper::class.java.getDeclaredConstructor(
                    PAValue::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                move,
                versionGroups,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PAMoveWrapper?) {
        // Null is rejected; callers wanting null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("move")
        moveAdapter.toJson(writer, value.move)
        writer.name("version_group_details")
        versionGroupsAdapter.toJson(writer, value.versionGroups)
        writer.endObject()
    }
}
