/*
 * Converts between AWAlertDescription and a JSON object that carries its text under the English
 * key. Reading walks the object once and matches names against a prebuilt options table. The value
 * itself is read by Moshi's String adapter. Writing emits that single key back.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AWAlertDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AWAlertDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("English")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): AWAlertDescription {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for English and -1 for any other name, whose name and value are
            // both skipped so extra fields are tolerated.
            when (reader.selectName(options)) {
                0 ->
                    value =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "English", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent English key yields an empty string, while an explicit null has already thrown
        // above.
        return AWAlertDescription(
            value = value ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: AWAlertDescription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("English")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AWAlertDescription)"
}
