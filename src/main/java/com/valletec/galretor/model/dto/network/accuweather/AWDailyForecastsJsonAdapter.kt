/*
 * Converts AWDailyForecasts to and from a JSON object with the keys Headline and DailyForecasts,
 * handing each value to an adapter obtained from the Moshi instance once at construction. fromJson
 * reads keys in any order and records in a bitmask which properties were present. It then builds
 * the object with the plain constructor, or, when a key was missing, with Kotlin's
 * default-arguments constructor, found by reflection and cached. toJson always writes both keys.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWDailyForecastsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AWDailyForecasts>() {
    /**
     * The index of each name here is the selectName result handled by the matching branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Headline", "DailyForecasts")

    private val headlineAdapter: JsonAdapter<AWDailyForecastHeadline> =
        moshi.adapter(
            AWDailyForecastHeadline::class.java,
            emptySet(),
            "headline",
        )

    private val dailyForecastsAdapter: JsonAdapter<List<AWDailyForecast>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AWDailyForecast::class.java),
            emptySet(),
            "dailyForecasts",
        )

    /**
     * The reflective lookup is kept after first use; volatile makes the cached constructor visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AWDailyForecasts>? = null

    override fun fromJson(reader: JsonReader): AWDailyForecasts {
        var headline: AWDailyForecastHeadline? = null
        var dailyForecasts: List<AWDailyForecast>? = null
        // Starts with every bit set, and each key read clears its bit (bit 0 Headline, bit 1
        // DailyForecasts); a bit still set later tells the constructor to use that property's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default.
                    headline =
                        headlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "headline",
                            "Headline",
                            reader,
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    dailyForecasts =
                        dailyForecastsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dailyForecasts",
                            "DailyForecasts",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unrecognised keys are consumed whole so the loop stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result =
            if (mask0 == -4) {
                // Every defaulted field was read, so the primary constructor can be called directly
                AWDailyForecasts(
                    headline = headline as AWDailyForecastHeadline,
                    dailyForecasts = dailyForecasts as List<AWDailyForecast>,
                )
            } else {
                // Example: with only Headline present the mask is -2, so bit 1 stays set and
                // dailyForecasts takes its empty-list default; the trailing null fills the marker
                // parameter.
                val localConstructor: Constructor<AWDailyForecasts> =
                    constructorRef ?: AWDailyForecasts::class.java.getDeclaredConstructor(
                        AWDailyForecastHeadline::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                localConstructor.newInstance(
                    headline,
                    dailyForecasts,
                    mask0,
                    null,
                )
            }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: AWDailyForecasts?,
    ) {
        // A null value fails with IllegalArgumentException, so nullable use needs the nullSafe
        // wrapper.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("Headline")
        headlineAdapter.toJson(writer, value.headline)
        writer.name("DailyForecasts")
        dailyForecastsAdapter.toJson(writer, value.dailyForecasts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AWDailyForecasts)"
}
