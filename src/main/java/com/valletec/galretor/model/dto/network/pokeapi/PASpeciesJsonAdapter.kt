/*
 * Maps PASpecies to and from a JSON object with one "names" array. Each element goes through
 * Moshi's adapter for PALanguageEntry. fromJson records whether "names" arrived in a bit mask. If
 * it did, the plain constructor builds the result; if not, the reflectively loaded defaults
 * constructor is used, and it stores an empty list. toJson always emits "names".
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PASpeciesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PASpecies>() {
  private val options: JsonReader.Options = JsonReader.Options.of("names")

  /**
   * Resolved from the supplied Moshi as a List<PALanguageEntry> adapter and shared by fromJson and
   * toJson.
   */
  private val namesAdapter: JsonAdapter<List<PALanguageEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PALanguageEntry::class.java), emptySet(),
      "names")

  @Volatile
  private var cachedConstructor: Constructor<PASpecies>? = null

  override fun fromJson(reader: JsonReader): PASpecies {
    var names: List<PALanguageEntry>? = null
    // Bit 0 tracks "names"; it stays set, meaning the default is used, unless the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // "names": null throws instead of yielding an empty list.
          names = namesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names",
              reader)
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
    // 0xfffffffe is -1 with bit 0 cleared, which is only reached when "names" was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PASpecies(
          names = names as List<PALanguageEntry>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localCachedConstructor = cachedConstructor
      // The cached constructor takes the list, the int mask and the marker. A mask with bit 0 set
      // makes it ignore the null list passed below and use the default.
      val constructor = localCachedConstructor ?: PASpecies::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { cachedConstructor = it }
      constructor.newInstance(
          names,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PASpecies?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("names")
    namesAdapter.toJson(writer, value.names)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PASpecies)"
}
