/*
 * Reads and writes AWWindSpeed as a JSON object whose only recognized key is "Imperial", and
 * passes that value to the AWValue adapter. A one-bit mask records whether the key was read. If it
 * was, the plain constructor runs; otherwise a cached reflective constructor applies the AWValue()
 * default. Writing always emits the key.
 */
package com.valletec.galretor.model.dto.network.accuweather

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AWWindSpeedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AWWindSpeed>() {
  private val options: Options = Options.of("Imperial")

  private val imperialAdapter: JsonAdapter<AWValue> =
      moshi.adapter<AWValue>(AWValue::class.java, emptySet(), "imperial")

  @Volatile
  private var constructorCache: Constructor<AWWindSpeed>? = null

  override fun fromJson(reader: JsonReader): AWWindSpeed {
    var imperial: AWValue? = null
    // Bit 0 is cleared when Imperial is read, so the mask ends at 0xfffffffe if the key was
    // present and stays -1 if it was absent, as for an empty object {}.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws rather than falling back to the default.
          imperial = imperialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imperial",
              "Imperial", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      AWWindSpeed(
        imperial = imperial as AWValue
      )
    } else {
      // Looked up on the first object that lacks Imperial and stored in constructorCache; later
      // misses reuse it.
      val localConstructor: Constructor<AWWindSpeed> = this.constructorCache ?:
          AWWindSpeed::class.java.getDeclaredConstructor(AWValue::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
          imperial,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AWWindSpeed?) {
    // Null input is rejected here; nullable writes need nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("Imperial")
    imperialAdapter.toJson(writer, value_.imperial)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AWWindSpeed").append(')')
  }
}
