/*
 * Converts between PAResultsWrapper and a JSON object holding a "results" array, reading and
 * writing each element through Moshi's adapter for PAValue. While reading, fromJson clears a bit
 * in a mask for each key it sees. It then either calls the normal constructor or, if "results" was
 * absent, calls the defaults constructor through reflection so the class's own default applies.
 * toJson always writes the "results" key.
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PAResultsWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PAResultsWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Built once per adapter from the supplied Moshi for the type List<PAValue>, and used both to
   * read and to write the array.
   */
  private val resultsAdapter: JsonAdapter<List<PAValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PAValue::class.java), emptySet(),
      "results")

  /**
   * Filled the first time a read misses "results", so later reads that also miss it skip the
   * reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PAResultsWrapper>? = null

  override fun fromJson(reader: JsonReader): PAResultsWrapper {
    var results: List<PAValue>? = null
    // Bit 0 set means "results" has not been read yet; -1 starts every bit set, so every parameter
    // counts as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but holds JSON null throws here instead of falling back to the
          // default.
          results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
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
    // Example: with "results" present the mask is -1 with bit 0 cleared, which is 0xfffffffe; with
    // it absent the mask stays -1 and the reflective branch runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PAResultsWrapper(
          results = results as List<PAValue>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localCachedConstructor = cachedConstructor
      // The lookup signature is the list, the int mask and Moshi's marker type, in that order.
      val constructor = localCachedConstructor ?: PAResultsWrapper::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { cachedConstructor = it }
      constructor.newInstance(
          results,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so callers must wrap this adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value: PAResultsWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PAResultsWrapper)"
}
