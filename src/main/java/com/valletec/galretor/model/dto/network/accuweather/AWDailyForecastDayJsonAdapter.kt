/*
 * Converts a JSON object with the keys Icon, IconPhrase, ShortPhrase, PrecipitationProbability,
 * Wind and CloudCover to and from AWDailyForecastDay, using Int, String and AWWind2 adapters
 * fetched from Moshi once at construction. Reading matches each key by its index in options,
 * stores its value in a local and clears one mask bit per key. The final mask decides between a
 * direct constructor call and a reflective one that fills in omitted fields. Writing passes the
 * icon, precipitation and cloud-cover values to the IntStringWriter and IntWriter helpers along
 * with the shared int adapter.
 */
package com.valletec.galretor.model.dto.network.accuweather

import ads.IntStringWriter
import ads.IntWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWDailyForecastDayJsonAdapter(moshi: Moshi) : JsonAdapter<AWDailyForecastDay>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 5
     * in fromJson must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Icon",
        "IconPhrase",
        "ShortPhrase",
        "PrecipitationProbability",
        "Wind",
        "CloudCover",
    )

    /**
     * This one Int adapter serves Icon, PrecipitationProbability and CloudCover; the trailing
     * "icon" only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "icon",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "iconPhrase",
    )

    private val windAdapter: JsonAdapter<AWWind2> = moshi.adapter(
        AWWind2::class.java, emptySet(),
        "wind",
    )

    @Volatile
    private var constructorRef: Constructor<AWDailyForecastDay>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWDailyForecastDay)"

    override fun fromJson(reader: JsonReader): AWDailyForecastDay {
        reader.beginObject()

        // Primitive fields start at 0 rather than null because the reflective call unboxes them
        // into int parameters; for absent keys the mask makes the constructor ignore these
        // placeholders.
        var icon: Int? = 0
        var iconPhrase: String? = null
        var shortPhrase: String? = null
        var precipitationProbability: Int? = 0
        var wind: AWWind2? = null
        var cloudCover: Int? = 0
        // All bits start set, and each key clears its own bit: Icon 1, IconPhrase 2, ShortPhrase
        // 4, PrecipitationProbability 8, Wind 16, CloudCover 32. A repeated key overwrites the
        // local, and its bit is already clear.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is turned into a thrown exception naming both the property and
                    // the JSON key.
                    icon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon",
                        "Icon",
                        reader,
                    )
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    iconPhrase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iconPhrase",
                        "IconPhrase",
                        reader,
                    )
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    shortPhrase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortPhrase",
                        "ShortPhrase",
                        reader,
                    )
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    precipitationProbability = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "precipitationProbability",
                        "PrecipitationProbability",
                        reader,
                    )
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    wind = windAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wind",
                        "Wind",
                        reader,
                    )
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    cloudCover = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cloudCover",
                        "CloudCover",
                        reader,
                    )
                    _mask0 = _mask0 and 32.inv()
                }
                -1 -> {
                    // selectName returns -1 for unrecognised keys; skipping both the name and its
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xffffffc0 is -1 with the low six bits cleared, so every key arrived. For example, JSON
        // holding only Icon and Wind leaves 0xffffffee and takes the reflective branch.
        return if (_mask0 == 0xffffffc0.toInt()) {
            AWDailyForecastDay(
                icon = icon!!,
                iconPhrase = iconPhrase!!,
                shortPhrase = shortPhrase!!,
                precipitationProbability = precipitationProbability!!,
                wind = wind!!,
                cloudCover = cloudCover!!,
            )
        } else {
            // This is Kotlin's defaults-aware constructor: six values, then the mask as an extra
            // int, then a marker. Set bits tell it which parameters take their declared defaults.
            val localConstructor: Constructor<AWDailyForecastDay> = constructorRef ?: AWDailyForecastDay::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                AWWind2::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                icon,
                iconPhrase,
                shortPhrase,
                precipitationProbability,
                wind,
                cloudCover,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AWDailyForecastDay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("Icon")
        // The next key name, IconPhrase, goes to IntStringWriter with the icon value, and no
        // writer.name call for it precedes the following string write.
        IntStringWriter.writeIntString(value.icon, intAdapter, writer, "IconPhrase")
        stringAdapter.toJson(writer, value.iconPhrase)

        writer.name("ShortPhrase")
        stringAdapter.toJson(writer, value.shortPhrase)

        writer.name("PrecipitationProbability")
        IntStringWriter.writeIntString(value.precipitationProbability, intAdapter, writer, "Wind")
        windAdapter.toJson(writer, value.wind)

        writer.name("CloudCover")
        IntWriter.writeInt(value.cloudCover, intAdapter, writer)
    }
}
