/*
 * Converts PWHolidayDate to and from a JSON object with keys "iso" and "datetime", passing the
 * string to Moshi's String adapter and the nested object to the PWHolidayDateTime adapter.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PWHolidayDateJsonAdapter(moshi: Moshi) : JsonAdapter<PWHolidayDate>() {
    /**
     * selectName returns the index of the matched key in this order (0 for "iso", 1 for
     * "datetime") or -1, so the when branches in fromJson must stay aligned with this list.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "iso",
            "datetime",
        )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iso")
    val dateTimeAdapter: JsonAdapter<PWHolidayDateTime> =
        moshi.adapter(PWHolidayDateTime::class.java, emptySet(), "dateTime")

    override fun toString(): String = "GeneratedJsonAdapter(PWHolidayDate)"

    override fun fromJson(reader: JsonReader): PWHolidayDate {
        reader.beginObject()
        var iso: String? = null
        var dateTime: PWHolidayDateTime? = null
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    iso = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iso", "iso", reader)
                1 ->
                    dateTime = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateTime", "datetime", reader)
            }
        }
        reader.endObject()
        // Absent keys fall back to defaults, so {"iso": "x"} gives dateTime = PWHolidayDateTime()
        // with year 0, while an explicit null has already thrown in the loop.
        return PWHolidayDate(
            iso = iso ?: "",
            dateTime = dateTime ?: PWHolidayDateTime(),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PWHolidayDate?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iso")
        stringAdapter.toJson(writer, value.iso)
        writer.name("datetime")
        dateTimeAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }
}
