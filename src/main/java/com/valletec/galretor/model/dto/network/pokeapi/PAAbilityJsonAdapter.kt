/*
 * Reads and writes PAAbility as a JSON object through one Moshi adapter per property, each built
 * once in the constructor. fromJson starts every property at the data class default and overwrites
 * it only when its key appears, then builds the object. toJson always emits all five keys in a
 * fixed order.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PAAbilityJsonAdapter(
        moshi: Moshi
       ) : JsonAdapter<PAAbility>() {
        /**
         * Positions 0 to 4 in this table are the when branches in fromJson, so names and branches
         * must be reordered together.
         */
        private val options: Options = Options.of("id", "name",
            "effect_entries", "names", "pokemon")

        private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
                emptySet(), "id")

        private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

        private val effectEntriesAdapter: JsonAdapter<List<PAEffectEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PAEffectEntry::class.java),
                emptySet(), "effectEntries")

        private val namesAdapter: JsonAdapter<List<PALanguageEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PALanguageEntry::class.java),
                emptySet(), "names")

        private val pokemonAdapter: JsonAdapter<List<PAAbilityPokemon>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PAAbilityPokemon::class.java),
                emptySet(), "pokemon")

        override fun fromJson(reader: JsonReader): PAAbility {
            // These defaults mirror the data class, so {"id":7} alone yields name "" and three
            // empty lists.
            var id = 0
            var name = ""
            var effectEntries: List<PAEffectEntry> = emptyList()
            var names: List<PALanguageEntry> = emptyList()
            var pokemon: List<PAAbilityPokemon> = emptyList()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit null for any key throws the exception from Util.unexpectedNull,
                    // which names both the property and the JSON key; only a missing key falls
                    // back to the default.
                    0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    2 -> effectEntries = effectEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "effectEntries", "effect_entries", reader)
                    3 -> names = namesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                    4 -> pokemon = pokemonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pokemon", "pokemon", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Unmatched names such as "generation" are skipped together with their
                        // whole value, including any nested objects.
                        reader.skipValue()
                    }
                }
            }
            // Closing the object leaves the reader after it, which a parent adapter relies on when
            // this object sits inside a list or another object.
            reader.endObject()
            // The arguments are positional and follow the constructor order id, name,
            // effectEntries, names, pokemon.
            return PAAbility(id, name, effectEntries, names, pokemon)
        }

        override fun toJson(writer: JsonWriter, value: PAAbility?) {
            // A null value throws here; callers who need nullable output wrap the adapter with
            // nullSafe(), as the message says.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("name")
            nameAdapter.toJson(writer, value.name)
            writer.name("effect_entries")
            effectEntriesAdapter.toJson(writer, value.effectEntries)
            writer.name("names")
            namesAdapter.toJson(writer, value.names)
            writer.name("pokemon")
            pokemonAdapter.toJson(writer, value.pokemon)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(PAAbility)"
    }
