/*
 * Converts a JSON object with EpochDate, Temperature, RealFeelTemperature, Sun, AirAndPollen, Day
 * and Night to and from AWDailyForecast, delegating each nested value to a Moshi adapter built
 * once per instance. Temperature and RealFeelTemperature share one adapter, as do Day and Night.
 * fromJson tracks which of the seven keys arrived in a bit mask: when all are present it calls the
 * constructor directly, otherwise it calls a cached reflective constructor that substitutes
 * declared defaults for the missing ones. toJson writes the keys in the same order, routing
 * EpochDate through LongStringWriter.
 */
package com.valletec.galretor.model.dto.network.accuweather

import ads.LongStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWDailyForecastJsonAdapter(moshi: Moshi) : JsonAdapter<AWDailyForecast>() {
    /**
     * Index order matters: selectName returns 0 for EpochDate through 6 for Night, and the when
     * branches below rely on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EpochDate",
        "Temperature",
        "RealFeelTemperature",
        "Sun",
        "AirAndPollen",
        "Day",
        "Night",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "epochDate",
    )

    private val temperatureAdapter: JsonAdapter<AWDailyForecastTemperature> = moshi.adapter(
        AWDailyForecastTemperature::class.java, emptySet(),
        "temperature",
    )

    private val sunAdapter: JsonAdapter<AWSun> = moshi.adapter(
        AWSun::class.java, emptySet(),
        "sun",
    )

    /**
     * The list type is built with Types.newParameterizedType so Moshi can resolve an adapter for
     * the element type AWAirAndPollenValue; the JSON key AirAndPollen feeds the property
     * airAndPollenValues.
     */
    private val airAndPollenValuesAdapter: JsonAdapter<List<AWAirAndPollenValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AWAirAndPollenValue::class.java), emptySet(),
        "airAndPollenValues",
    )

    /**
     * Used for both Day and Night, since both hold AWDailyForecastDay.
     */
    private val dayAdapter: JsonAdapter<AWDailyForecastDay> = moshi.adapter(
        AWDailyForecastDay::class.java, emptySet(),
        "day",
    )

    @Volatile
    private var constructorRef: Constructor<AWDailyForecast>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AWDailyForecast)"

    override fun fromJson(reader: JsonReader): AWDailyForecast {
        // Starts at 0L rather than null because the reflective path unboxes it into a long
        // parameter; when EpochDate is absent the mask makes the constructor ignore it.
        var epochDate: Long? = 0L
        reader.beginObject()

        var temperature: AWDailyForecastTemperature? = null
        var realFeelTemperature: AWDailyForecastTemperature? = null
        var sun: AWSun? = null
        var airAndPollenValues: List<AWAirAndPollenValue>? = null
        var day: AWDailyForecastDay? = null
        var night: AWDailyForecastDay? = null
        // All bits set at the start; keys clear bits 1, 2, 4, 8, 16, 32 and 64 in options order.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is turned into a thrown exception naming the property and the
                    // JSON key, so a present key never leaves its local null.
                    epochDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epochDate",
                        "EpochDate",
                        reader,
                    )
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    temperature = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "temperature",
                        "Temperature",
                        reader,
                    )
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    realFeelTemperature = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "realFeelTemperature",
                        "RealFeelTemperature",
                        reader,
                    )
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    sun = sunAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sun",
                        "Sun",
                        reader,
                    )
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    // Bit 16 here belongs to the AirAndPollen key, even though the property is
                    // named airAndPollenValues.
                    airAndPollenValues = airAndPollenValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "airAndPollenValues",
                        "AirAndPollen",
                        reader,
                    )
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "day",
                        "Day",
                        reader,
                    )
                    _mask0 = _mask0 and 32.inv()
                }
                6 -> {
                    // Night reuses dayAdapter and clears bit 64, the last of the seven.
                    night = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "night",
                        "Night",
                        reader,
                    )
                    _mask0 = _mask0 and 64.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped, name then value, keeping the reader
                    // positioned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xffffff80 is -1 with the low seven bits cleared, meaning all seven keys arrived. If
        // only EpochDate and Day arrive, the mask is -1 & ~1 & ~32 = 0xffffffde, so the reflective
        // branch runs.
        return if (_mask0 == 0xffffff80.toInt()) {
            AWDailyForecast(
                epochDate = epochDate!!,
                temperature = temperature!!,
                realFeelTemperature = realFeelTemperature!!,
                sun = sun!!,
                airAndPollenValues = airAndPollenValues!!,
                day = day!!,
                night = night!!,
            )
        } else {
            // List::class.java matches the erased parameter type. The trailing Int carries the
            // mask and the marker selects Kotlin's defaults-aware constructor; the result is
            // cached in constructorRef.
            val localConstructor: Constructor<AWDailyForecast> = constructorRef ?: AWDailyForecast::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                AWDailyForecastTemperature::class.java,
                AWDailyForecastTemperature::class.java,
                AWSun::class.java,
                List::class.java,
                AWDailyForecastDay::class.java,
                AWDailyForecastDay::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Values for missing keys are still passed, as 0L or null, but their set mask bits
            // make the constructor use the declared defaults instead.
            localConstructor.newInstance(
                epochDate,
                temperature,
                realFeelTemperature,
                sun,
                airAndPollenValues,
                day,
                night,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AWDailyForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("EpochDate")
        // The next key name, Temperature, is handed to LongStringWriter with the epoch value, and
        // no writer.name call for Temperature precedes the following temperature write.
        LongStringWriter.writeLongString(value.epochDate, longAdapter, writer, "Temperature")
        temperatureAdapter.toJson(writer, value.temperature)

        writer.name("RealFeelTemperature")
        temperatureAdapter.toJson(writer, value.realFeelTemperature)

        writer.name("Sun")
        sunAdapter.toJson(writer, value.sun)

        writer.name("AirAndPollen")
        airAndPollenValuesAdapter.toJson(writer, value.airAndPollenValues)

        writer.name("Day")
        dayAdapter.toJson(writer, value.day)

        writer.name("Night")
        dayAdapter.toJson(writer, value.night)

        writer.endObject()
    }
}
