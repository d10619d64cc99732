/*
 * Reads and writes AWDailyForecastHeadline as a JSON object with a single Text key, through one
 * String adapter. fromJson clears bit 1 of a mask when Text is read. If Text never appears, the
 * mask stays -1 and the object is built through the reflective defaults constructor, so text takes
 * its declared default.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWDailyForecastHeadlineJsonAdapter(moshi: Moshi) : JsonAdapter<AWDailyForecastHeadline>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Text",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "text",
    )

    @Volatile
    private var constructorRef: Constructor<AWDailyForecastHeadline>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWDailyForecastHeadline)"

    override fun fromJson(reader: JsonReader): AWDailyForecastHeadline {
        reader.beginObject()

        var text: String? = null
        // Starts with all bits set; only bit 1, for Text, is ever cleared.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "Text",
                        reader,
                    )
                    _mask0 = _mask0 and 1.inv()
                }
                -1 -> {
                    // Any key other than Text is discarded, name and value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffffe is -1 with bit 1 cleared, meaning Text was present. An input of {} keeps the
        // mask at -1 and yields text = "" via the default.
        return if (_mask0 == 0xfffffffe.toInt()) {
            AWDailyForecastHeadline(
                text = text!!,
            )
        } else {
            // The lookup runs once and is cached in constructorRef. Its parameters are text, the
            // mask and the defaults marker, with null passed for the marker.
            val localConstructor: Constructor<AWDailyForecastHeadline> = constructorRef ?: AWDailyForecastHeadline::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AWDailyForecastHeadline?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("Text")
        stringAdapter.toJson(writer, value.text)

        writer.endObject()
    }
}
