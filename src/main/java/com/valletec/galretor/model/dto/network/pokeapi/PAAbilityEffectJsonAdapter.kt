/*
 * Converts PAAbilityEffect to and from JSON by walking the object itself. fromJson matches keys
 * against a fixed options table and hands the list to a nested Moshi list adapter, while toJson
 * writes the single key back.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PAAbilityEffectJsonAdapter(
        moshi: Moshi
       ) : JsonAdapter<PAAbilityEffect>() {
        /**
         * Index 0 in this table is branch 0 in fromJson, so a new key needs both a name here and a
         * matching when branch.
         */
        private val options: Options = Options.of("effect_entries")

        private val effectEntriesAdapter: JsonAdapter<List<PAEffectEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PAEffectEntry::class.java),
                emptySet(), "effectEntries")

        override fun fromJson(reader: JsonReader): PAAbilityEffect {
            var effectEntries: List<PAEffectEntry> = emptyList()
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns -1 without consuming an unmatched name, so that branch must
                // skip both the name and the value; for {"foo":1} the reader ends up past 1.
                when (reader.selectName(options)) {
                    // A JSON null for this key throws instead of keeping the default, while a
                    // missing key leaves emptyList().
                    0 -> effectEntries =
                        effectEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effectEntries",
                            "effect_entries", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return PAAbilityEffect(
                effectEntries = effectEntries
           )
        }

        override fun toJson(writer: JsonWriter, value: PAAbilityEffect?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("effect_entries")
            effectEntriesAdapter.toJson(writer, value.effectEntries)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(PAAbilityEffect)"
    }
