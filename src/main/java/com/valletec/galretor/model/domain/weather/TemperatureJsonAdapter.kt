/*
 * Reads and writes Temperature as a JSON object with keys "value" and "units", handing each field
 * to an adapter obtained from the Moshi instance. fromJson tracks in a bit mask whether units
 * appeared, then calls the plain constructor or, when units was absent, a reflective constructor
 * that fills the default from that mask. toJson writes both keys every time.
 */
package com.valletec.galretor.model.domain.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.units.UnitSystem
import java.lang.reflect.Constructor

internal class TemperatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Temperature>() {
    /**
     * Positions here are the indexes selectName returns, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "units")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.java, emptySet(),
        "value"
    )

    private val unitsAdapter: JsonAdapter<UnitSystem> = moshi.adapter<UnitSystem>(
        UnitSystem::class.java,
        emptySet(), "units"
    )

    /**
     * Cached after the first reflective lookup so later decodes with a missing units key skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Temperature>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Temperature)"

    override fun fromJson(reader: JsonReader): Temperature? {
        var value__: Float? = null
        var units: UnitSystem? = null
        // All bits set; only units has a default, so only bit 1 (value 2) is ever cleared, giving
        // -3 once units was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                    value__ = value
                }

                1 -> {
                    units = unitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("units", "units", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "value" is absent, both branches throw missingProperty because value has no default;
        // an explicit JSON null already threw unexpectedNull above.
        return if (mask0 == -3) {
            Temperature(value__ ?: throw Util.missingProperty("value__", "value", reader), units as UnitSystem)
        } else {
            // Units is passed as null here, and the cleared-bit-free mask tells the
            // default-argument constructor to substitute IMPERIAL.
            val localConstructor = constructorRef ?: Temperature::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType, UnitSystem::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                units,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Temperature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("units")
        unitsAdapter.toJson(writer, value.units)
        writer.endObject()
    }
}
