/*
 * Reads and writes PWHoliday as a JSON object with four keys. One String adapter serves both name
 * and description, and the nested country and date objects go to their own adapters from the Moshi
 * instance.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PWHolidayJsonAdapter(moshi: Moshi) : JsonAdapter<PWHoliday>() {
    /**
     * The order of this list fixes the selectName indexes 0 to 3 matched in fromJson, so
     * reordering it requires renumbering the branches.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "description",
            "country",
            "date",
        )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    val countryAdapter: JsonAdapter<PWHolidayCountry> =
        moshi.adapter(PWHolidayCountry::class.java, emptySet(), "country")
    val dateAdapter: JsonAdapter<PWHolidayDate> = moshi.adapter(PWHolidayDate::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(PWHoliday)"

    override fun fromJson(reader: JsonReader): PWHoliday {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var country: PWHolidayCountry? = null
        var date: PWHolidayDate? = null
        while (reader.hasNext()) {
            // Each key is handled as it appears. Unknown keys are skipped along with any nested
            // value, and an explicit null for any known key throws through Util.unexpectedNull.
            when (reader.selectName(options)) {
                // Unknown field
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 ->
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                2 ->
                    country = countryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                3 ->
                    date = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
            }
        }
        reader.endObject()
        // Missing keys take the same defaults as the data class, so {"name": "New Year"} becomes
        // description "", country id "" and a date with iso "" and year 0.
        return PWHoliday(
            name = name ?: "",
            description = description ?: "",
            country = country ?: PWHolidayCountry(),
            date = date ?: PWHolidayDate(),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PWHoliday?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all four keys in this fixed order, even when the values are empty
        // defaults.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
