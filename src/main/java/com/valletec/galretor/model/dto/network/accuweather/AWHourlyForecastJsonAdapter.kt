/*
 * Converts AWHourlyForecast to and from a JSON object with six keys, using one shared Int adapter
 * for WeatherIcon and PrecipitationProbability and a dedicated adapter for each other value, all
 * fetched from Moshi at construction. fromJson accepts keys in any order, skips unknown ones, and
 * tracks in a six-bit mask which properties arrived. When all six arrived it calls the plain
 * constructor. Otherwise it calls Kotlin's default-arguments constructor, looked up by reflection
 * on first need and cached, so missing keys get their declared defaults. toJson writes all six
 * keys in fixed order.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWHourlyForecastJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AWHourlyForecast>() {
    /**
     * Positions 0 to 5 here match the when branches in fromJson, so reordering names means
     * changing the branches and bit numbers together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "WeatherIcon",
            "Temperature",
            "IconPhrase",
            "EpochDateTime",
            "PrecipitationProbability",
            "Wind",
        )

    /**
     * Shared by both Int properties, so reading or writing either goes through this one instance.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "weatherIcon",
        )

    private val temperatureAdapter: JsonAdapter<AWValue> =
        moshi.adapter(
            AWValue::class.java,
            emptySet(),
            "temperature",
        )

    private val iconPhraseAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iconPhrase",
        )

    private val epochDateTimeAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "epochDateTime",
        )

    private val windAdapter: JsonAdapter<AWWind2> =
        moshi.adapter(
            AWWind2::class.java,
            emptySet(),
            "wind",
        )

    /**
     * Cached after the first object built with a missing key; volatile publishes it across
     * threads, and concurrent first calls merely repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AWHourlyForecast>? = null

    override fun fromJson(reader: JsonReader): AWHourlyForecast {
        // Primitive locals start at 0 and object locals at null; if a key never appears, its
        // placeholder is passed along but ignored because its mask bit stays set.
        var weatherIcon: Int = 0
        var temperature: AWValue? = null
        var iconPhrase: String? = null
        var epochDateTime: Long = 0L
        var precipitationProbability: Int = 0
        var wind: AWWind2? = null
        // Bit n corresponds to option index n, and clearing it marks that property as read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws with both the property name and the JSON name instead of
                    // using the default.
                    weatherIcon =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "weatherIcon",
                                "WeatherIcon",
                                reader,
                            )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    temperature =
                        temperatureAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "temperature",
                                "Temperature",
                                reader,
                            )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    iconPhrase =
                        iconPhraseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "iconPhrase",
                                "IconPhrase",
                                reader,
                            )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    epochDateTime =
                        epochDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "epochDateTime",
                                "EpochDateTime",
                                reader,
                            )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    precipitationProbability =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "precipitationProbability",
                                "PrecipitationProbability",
                                reader,
                            )
                    // 0x10 and 0x20 are bits 4 and 5, matching PrecipitationProbability and Wind.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    wind =
                        windAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "wind",
                                "Wind",
                                reader,
                            )
                    mask0 = mask0 and 0x20.inv()
                }

                -1 -> {
                    // Consumes the unknown name and its whole value, nested or not, so reading
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all six bits cleared, -1 minus 63 leaves -64; the casts are then valid because
        // every nullable local was assigned a non-null value.
        val result =
            if (mask0 == -64) {
                // Every defaulted field was read, so the primary constructor can be called directly
                AWHourlyForecast(
                    weatherIcon = weatherIcon,
                    temperature = temperature as AWValue,
                    iconPhrase = iconPhrase as String,
                    epochDateTime = epochDateTime,
                    precipitationProbability = precipitationProbability,
                    wind = wind as AWWind2,
                )
            } else {
                // Example: with only WeatherIcon and Wind present, bits 0 and 5 are cleared,
                // giving -34, and the constructor applies defaults for the four bits still set.
                val localConstructor: Constructor<AWHourlyForecast> =
                    constructorRef ?: AWHourlyForecast::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        AWValue::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        AWWind2::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
                // Arguments follow the declared parameter order, then the mask, then null for the
                // marker parameter.
                localConstructor.newInstance(
                    weatherIcon,
                    temperature,
                    iconPhrase,
                    epochDateTime,
                    precipitationProbability,
                    wind,
                    mask0,
                    null,
                )
            }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: AWHourlyForecast?,
    ) {
        // Rejects null with IllegalArgumentException, so callers needing null output must wrap the
        // adapter with nullSafe.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("WeatherIcon")
        intAdapter.toJson(writer, value.weatherIcon)
        writer.name("Temperature")
        temperatureAdapter.toJson(writer, value.temperature)
        writer.name("IconPhrase")
        iconPhraseAdapter.toJson(writer, value.iconPhrase)
        writer.name("EpochDateTime")
        epochDateTimeAdapter.toJson(writer, value.epochDateTime)
        writer.name("PrecipitationProbability")
        intAdapter.toJson(writer, value.precipitationProbability)
        writer.name("Wind")
        windAdapter.toJson(writer, value.wind)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AWHourlyForecast)"
}
