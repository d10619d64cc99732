/*
 * Converts AWMinuteCast to and from a JSON object whose only recognised key is "Summary", passing
 * the nested value to an AWMinuteCastSummary adapter taken from Moshi at construction. fromJson
 * records in a bit mask whether Summary was seen. It then calls the constructor directly, or a
 * cached reflective constructor that applies the default. toJson rejects null and always writes
 * Summary.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AWMinuteCastJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWMinuteCast>() {
  /**
   * Keys matched by selectName: index 0 is "Summary", and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Summary")

  private val summaryAdapter: JsonAdapter<AWMinuteCastSummary> = moshi.adapter(AWMinuteCastSummary::class.java, emptySet(), "summary")

  @Volatile
  private var constructorRef: Constructor<AWMinuteCast>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWMinuteCast)"

  override fun fromJson(reader: JsonReader): AWMinuteCast {
    reader.beginObject()
    var summary: AWMinuteCastSummary? = null
    // A set bit means the property is still missing, so starting at -1 marks every property
    // missing; bit 0 stands for summary.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is an error here rather than a reason to use the default.
          summary = summaryAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("summary", "Summary", reader)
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
    // Clearing bit 0 of -1 gives -2, so this holds only when Summary was read; an object without
    // Summary leaves -1 and takes the reflective path.
    if (mask0 == -2) {
      // Every defaulted property was read, so the constructor is called directly.
      return AWMinuteCast(
          summary = summary as AWMinuteCastSummary
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AWMinuteCast> = this.constructorRef
          ?: AWMinuteCast::class.java.getDeclaredConstructor(AWMinuteCastSummary::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          summary,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AWMinuteCast?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.endObject()
  }
}
