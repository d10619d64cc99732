/*
 * Converts between JSON objects and PAPokemon through one delegate adapter per property. fromJson
 * treats id and name as required and the abilities and moves lists as optional, tracking only the
 * lists in a bit mask. A missing id or name throws on either construction path. Otherwise the mask
 * chooses between the primary constructor and a cached, reflected, defaults-aware constructor.
 * toJson writes all four keys in a fixed order.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PAPokemonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.valletec.galretor.model.dto.network.pokeapi.PAPokemon>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "abilities", "moves")

    /**
     * Primitive int adapter for id, which has no default and must appear in the JSON.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val abilityWrappersAdapter: JsonAdapter<List<PAAbilityWrapper>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                com.valletec.galretor.model.dto.network.pokeapi.PAAbilityWrapper::class.java,
            ),
            emptySet(),
            "abilityWrappers",
        )
    private val moveWrappersAdapter: JsonAdapter<List<PAMoveWrapper>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                com.valletec.galretor.model.dto.network.pokeapi.PAMoveWrapper::class.java,
            ),
            emptySet(),
            "moveWrappers",
        )

    /**
     * Filled lazily on the first object missing abilities or moves, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<com.valletec.galretor.model.dto.network.pokeapi.PAPokemon>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PAPokemon").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): com.valletec.galretor.model.dto.network.pokeapi.PAPokemon {
        var id: Int? = null
        var name: String? = null
        var abilityWrappers: List<PAAbilityWrapper>? = null
        var moveWrappers: List<PAMoveWrapper>? = null
        // Cleared bits mark optional properties read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and name leave the mask untouched because they have no defaults; their
                // presence is checked with missingProperty after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Bit 2 records abilities and bit 3 records moves, matching their parameter
                // positions in the constructor.
                2 -> {
                    abilityWrappers =
                        abilityWrappersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "abilityWrappers",
                            "abilities",
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    moveWrappers = moveWrappersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "moveWrappers",
                        "moves",
                        reader,
                    )
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, so both lists were read; bits 0 and 1 stay set, but
        // the constructor ignores them because id and name have no defaults. With only abilities
        // present the mask is -5 and the reflective path runs.
        if (mask0 == -13) {
            return com.valletec.galretor.model.dto.network.pokeapi.PAPokemon(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                abilityWrappers = abilityWrappers as List<PAAbilityWrapper>,
                moveWrappers = moveWrappers as List<PAMoveWrapper>,
            )
        } else {
            val localConstructor: Constructor<com.valletec.galretor.model.dto.network.pokeapi.PAPokemon> =
                this.constructorRef
                    ?: com.valletec.galretor.model.dto.network.pokeapi.PAPokemon::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                abilityWrappers,
                moveWrappers,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: com.valletec.galretor.model.dto.network.pokeapi.PAPokemon?) {
        // Null is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("abilities")
        abilityWrappersAdapter.toJson(writer, value.abilityWrappers)
        writer.name("moves")
        moveWrappersAdapter.toJson(writer, value.moveWrappers)
        writer.endObject()
    }
}
