/*
 * Reads and writes PAAbilityPokemon by passing its one key to the PAValue adapter. fromJson starts
 * from PAValue() and replaces it only when "pokemon" appears.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PAAbilityPokemonJsonAdapter(
        moshi: Moshi
       ) : JsonAdapter<PAAbilityPokemon>() {
        private val options: Options = Options.of("pokemon")

        private val pokemonAdapter: JsonAdapter<PAValue> = moshi.adapter(PAValue::class.java,
            emptySet(), "pokemon")

        override fun fromJson(reader: JsonReader): PAAbilityPokemon {
            // This value is kept when the key is missing, so {} gives PAAbilityPokemon(PAValue()).
            var pokemon: PAValue = PAValue()
            reader.beginObject()
            // Unknown keys are skipped name first, then value, because selectName leaves an
            // unmatched name unread.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A literal null for "pokemon" throws instead of using the default.
                    0 -> pokemon =
                        pokemonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pokemon", "pokemon", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return PAAbilityPokemon(
                pokemon = pokemon
           )
        }

        override fun toJson(writer: JsonWriter, value: PAAbilityPokemon?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // The "pokemon" key is always written, even when it holds the default PAValue().
            writer.beginObject()
            writer.name("pokemon")
            pokemonAdapter.toJson(writer, value.pokemon)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(PAAbilityPokemon)"
    }
