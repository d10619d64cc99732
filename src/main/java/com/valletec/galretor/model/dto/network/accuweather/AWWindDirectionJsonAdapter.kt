/*
 * Converts AWWindDirection to and from JSON, mapping its value property to the key "English"
 * through a Moshi String adapter. fromJson reads one object, ignores other names and marks English
 * as seen in mask0. Without English, the result is built by a cached constructor that fills in the
 * default. toJson requires a non-null value and always writes English.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AWWindDirectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWWindDirection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("English")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<AWWindDirection>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWWindDirection)"

  override fun fromJson(reader: JsonReader): AWWindDirection {
    reader.beginObject()
    var value: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for English throws, while a missing English falls back to the default.
          value = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("value__", "English", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array under an unknown name, leaving the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // Every defaulted property was read, so the constructor is called directly.
      return AWWindDirection(
          value = value as String
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AWWindDirection> = this.constructorRef
          ?: AWWindDirection::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          value,
          mask0,
          null
      )
    }
  }

  /**
   * Writing ignores how the value was built and always emits English, so a defaulted value is
   * written out as well.
   */
  override fun toJson(writer: JsonWriter, value: AWWindDirection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("English")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
