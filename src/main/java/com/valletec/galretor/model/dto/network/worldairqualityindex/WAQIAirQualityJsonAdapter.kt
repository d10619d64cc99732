/*
 * Reads and writes WAQIAirQuality with Moshi, mapping the single JSON key data through the
 * WAQIData adapter. fromJson records in a bitmask whether data appeared, then calls the primary
 * constructor if it did, or Kotlin's default-argument constructor if not, so the declared default
 * applies. toJson always writes the data key and rejects a null value.
 */
package com.valletec.galretor.model.dto.network.worldairqualityindex

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WAQIAirQualityJsonAdapter(moshi: Moshi) : JsonAdapter<WAQIAirQuality>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<WAQIData> = moshi.adapter(WAQIData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<WAQIAirQuality>? = null

  override fun fromJson(reader: JsonReader): WAQIAirQuality {
    var data: WAQIData? = null
    // All bits set means every parameter is still unset; reading data clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for data throws instead of falling back to the default.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the mask stays -1, bit 0 stays set, and the else branch lets the constructor supply
    // WAQIData().
    if (mask0 == 0xfffffffe.toInt()) {
      return WAQIAirQuality(
        data = data as WAQIData
      )
    } else {
      val localConstructor: Constructor<WAQIAirQuality> = constructorRef ?:
          WAQIAirQuality::class.java.getDeclaredConstructor(WAQIData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WAQIAirQuality?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WAQIAirQuality").append(')') }
}
