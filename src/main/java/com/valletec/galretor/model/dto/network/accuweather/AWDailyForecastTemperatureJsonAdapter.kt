/*
 * Reads and writes AWDailyForecastTemperature as a JSON object with Minimum and Maximum keys, both
 * handled by one AWValue adapter. fromJson clears bit 1 for Minimum and bit 2 for Maximum. If
 * either key is missing, it constructs the object reflectively so the missing side takes its
 * declared default, AWValue().
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWDailyForecastTemperatureJsonAdapter(moshi: Moshi) : JsonAdapter<AWDailyForecastTemperature>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Minimum",
        "Maximum",
    )

    /**
     * Shared by both keys, because Minimum and Maximum have the same AWValue type.
     */
    private val valueAdapter: JsonAdapter<AWValue> = moshi.adapter(
        AWValue::class.java, emptySet(),
        "minimum",
    )

    @Volatile
    private var constructorRef: Constructor<AWDailyForecastTemperature>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWDailyForecastTemperature)"

    override fun fromJson(reader: JsonReader): AWDailyForecastTemperature {
        reader.beginObject()

        var minimum: AWValue? = null
        var maximum: AWValue? = null
        // Starts with all bits set; reading a key clears its bit, and unknown keys leave the mask
        // unchanged.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minimum = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimum",
                        "Minimum",
                        reader,
                    )
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    maximum = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximum",
                        "Maximum",
                        reader,
                    )
                    _mask0 = _mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc is -1 with bits 1 and 2 cleared. JSON with only Minimum leaves 0xfffffffe, so
        // the reflective branch runs and maximum becomes AWValue().
        return if (_mask0 == 0xfffffffc.toInt()) {
            AWDailyForecastTemperature(
                minimum = minimum!!,
                maximum = maximum!!,
            )
        } else {
            // Found once through the two AWValue parameters, the mask int and the defaults marker,
            // then cached in constructorRef for later calls.
            val localConstructor: Constructor<AWDailyForecastTemperature> = constructorRef ?: AWDailyForecastTemperature::class.java.getDeclaredConstructor(
                AWValue::class.java,
                AWValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                minimum,
                maximum,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AWDailyForecastTemperature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("Minimum")
        valueAdapter.toJson(writer, value.minimum)

        writer.name("Maximum")
        valueAdapter.toJson(writer, value.maximum)

        writer.endObject()
    }
}
