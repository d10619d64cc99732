/*
 * Moshi adapter that converts between a JSON object with an optional Imperial key and
 * AWCurrentConditionsTemperature. fromJson reads that key through a child AWValue adapter and
 * records in a mask whether it appeared. It then builds the object either directly or through the
 * reflective defaults constructor cached in constructorCache. toJson always writes the Imperial
 * key.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWCurrentConditionsTemperatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWCurrentConditionsTemperature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Imperial")

  private val imperialAdapter: JsonAdapter<AWValue> = moshi.adapter(AWValue::class.java, emptySet(),
      "imperial")

  @Volatile
  private var constructorCache: Constructor<AWCurrentConditionsTemperature>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWCurrentConditionsTemperature)"

  override fun fromJson(reader: JsonReader): AWCurrentConditionsTemperature {
    reader.beginObject()
    var imperial: AWValue? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imperial = imperialAdapter.fromJson(reader)
          if (imperial == null) {
            throw Util.unexpectedNull("imperial", "Imperial", reader)
          }
          mask = mask and 0xFFFFFFFE.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE means bit 0 was cleared, so Imperial was present; an empty object, or one with
    // only unknown keys, keeps mask at -1 and takes the reflective path with imperial still null.
    if (mask == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AWCurrentConditionsTemperature(
          imperial = imperial!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AWCurrentConditionsTemperature> =
          this.constructorCache ?:
              AWCurrentConditionsTemperature::class.java.getDeclaredConstructor(AWValue::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // A mask of -1 has bit 0 set, which tells the synthetic constructor to replace the null
      // imperial with its default AWValue(); the final null fills the marker parameter.
      return localConstructor.newInstance(
          imperial,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AWCurrentConditionsTemperature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Imperial")
    imperialAdapter.toJson(writer, value.imperial)
    writer.endObject()
  }
}
