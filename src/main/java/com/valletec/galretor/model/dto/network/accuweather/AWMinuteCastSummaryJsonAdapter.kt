/*
 * Reads and writes AWMinuteCastSummary as a JSON object keyed by "Phrase", using a String adapter
 * from Moshi for the value. fromJson skips unknown names and lets a repeated Phrase overwrite the
 * earlier one. It records seen keys in mask0 to choose between the plain constructor and a
 * defaults constructor that is looked up once and cached. toJson rejects null and always writes
 * Phrase.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AWMinuteCastSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWMinuteCastSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Phrase")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phrase")

  @Volatile
  private var constructorRef: Constructor<AWMinuteCastSummary>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWMinuteCastSummary)"

  override fun fromJson(reader: JsonReader): AWMinuteCastSummary {
    reader.beginObject()
    var phrase: String? = null
    // Each set bit marks a property not yet read; bit 0 is phrase.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null Phrase in the JSON throws instead of falling back to the default.
          phrase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase", "Phrase", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // Every defaulted property was read, so the constructor is called directly.
      return AWMinuteCastSummary(
          phrase = phrase as String
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AWMinuteCastSummary> = this.constructorRef
          ?: AWMinuteCastSummary::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          phrase,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AWMinuteCastSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Phrase")
    stringAdapter.toJson(writer, value.phrase)
    writer.endObject()
  }
}
