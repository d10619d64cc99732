/*
 * Maps PAValue to and from a JSON object with "name" and "url" string keys, using one String
 * adapter for both. fromJson gives each key one mask bit. When both keys arrive it calls the
 * constructor directly. Otherwise it passes the mask to the defaults constructor, loaded through
 * reflection and cached, so missing keys become empty strings. toJson writes both keys every time.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PAValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PAValue>() {
  /**
   * Index 0 is "name" and index 1 is "url"; selectName returns these indexes, matching the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var cachedConstructor: Constructor<PAValue>? = null

  override fun fromJson(reader: JsonReader): PAValue {
    var name: String? = null
    var url: String? = null
    // Bit 0 tracks "name" and bit 1 tracks "url"; each bit left set tells the defaults constructor
    // to use that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A null for "url", like one for "name", throws rather than defaulting.
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "name" present, the mask is 0xfffffffe, not 0xfffffffc, so the reflective
    // path runs and url becomes "". With both present, both low bits are cleared and the mask is
    // 0xfffffffc.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PAValue(
          name = name as String,
          url = url as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localCachedConstructor = cachedConstructor
      val constructor = localCachedConstructor ?: PAValue::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      // A null name or url passed here is ignored because its mask bit is still set.
      constructor.newInstance(
          name,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PAValue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PAValue)"
}
