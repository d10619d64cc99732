/*
 * Converts AWAlertArea to and from a JSON object with keys Summary, Text, EpochStartTime and
 * EpochEndTime, using one String adapter for both text fields and one Long adapter for both times.
 * fromJson records each key read by clearing a bit in a mask, skips unknown keys and rejects
 * explicit nulls; with all four keys present it calls the constructor directly, otherwise the
 * cached reflective default-argument constructor fills the missing ones. toJson writes all four
 * keys in that fixed order.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AWAlertAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AWAlertArea>() {
    /**
     * Order fixes the indexes 0 to 3 that selectName returns and fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Summary",
        "Text", "EpochStartTime", "EpochEndTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "summary"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(), "epochStartTime"
    )

    @Volatile
    private var constructorRef: Constructor<AWAlertArea>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWAlertArea)"

    override fun fromJson(reader: JsonReader): AWAlertArea? {
        var summary: String? = null
        var text: String? = null
        // Times start at 0L, matching the declared defaults, so the !! and the primitive
        // constructor parameters never see null.
        var epochStartTime: Long? = 0L
        var epochEndTime: Long? = 0L
        // Bits 1, 2, 4 and 8 track Summary, Text, EpochStartTime and EpochEndTime; -16 means all
        // four were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    summary = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("summary", "Summary", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "Text", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    epochStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epochStartTime", "EpochStartTime", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    epochEndTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epochEndTime", "EpochEndTime", reader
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
        return if (mask0 == -16) {
            AWAlertArea(summary as String, text as String, epochStartTime!!, epochEndTime!!)
        } else {
            // Example: reading only Summary and EpochEndTime clears bits 1 and 8, leaving -10, so
            // Text and EpochStartTime take their defaults of empty and 0 here.
            val localConstructor = constructorRef ?: AWAlertArea::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor apart from
            // the plain one.
            localConstructor.newInstance(summary, text, epochStartTime, epochEndTime, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AWAlertArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("EpochStartTime")
        longAdapter.toJson(writer, value.epochStartTime)
        writer.name("EpochEndTime")
        longAdapter.toJson(writer, value.epochEndTime)
        writer.endObject()
    }
}
