/*
 * Reads and writes PWHolidayCountry as a JSON object with the single key "id", passing the string
 * value to the String adapter obtained from the Moshi instance.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PWHolidayCountryJsonAdapter(moshi: Moshi) : JsonAdapter<PWHolidayCountry>() {
    val options: JsonReader.Options = JsonReader.Options.of("id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(PWHolidayCountry)"

    override fun fromJson(reader: JsonReader): PWHolidayCountry {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped. An explicit JSON null for "id" throws, but a missing "id"
            // falls back to an empty string, so {} yields PWHolidayCountry(id = "").
            when (reader.selectName(options)) {
                // Unknown field
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        return PWHolidayCountry(
            id = id ?: "",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PWHolidayCountry?,
    ) {
        // A null value is rejected here, so callers that must write nullable values need to wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
