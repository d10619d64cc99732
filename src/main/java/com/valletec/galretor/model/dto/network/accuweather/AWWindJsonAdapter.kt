/*
 * Converts AWWind to and from a JSON object with "Direction" and "Speed" keys, and hands each
 * value to the Moshi adapter for its own type. While reading, a bit mask records which keys
 * appeared. If both appeared, the plain constructor is called; otherwise a reflective constructor
 * lets AWWind supply its own values for the missing ones. Writing always emits both keys.
 */
package com.valletec.galretor.model.dto.network.accuweather

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AWWindJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AWWind>() {
  /**
   * The key order sets the indices selectName returns: 0 for Direction and 1 for Speed, matching
   * the when branches and mask bits below.
   */
  private val options: Options = Options.of("Direction", "Speed")

  private val directionAdapter: JsonAdapter<AWWindDirection> = moshi.adapter<AWWindDirection>(
      AWWindDirection::class.java,
      emptySet(),
      "direction",
  )

  private val speedAdapter: JsonAdapter<AWWindSpeed> = moshi.adapter<AWWindSpeed>(
      AWWindSpeed::class.java,
      emptySet(),
      "speed",
  )

  @Volatile
  private var constructorCache: Constructor<AWWind>? = null

  override fun fromJson(reader: JsonReader): AWWind {
    var direction: AWWindDirection? = null
    var speed: AWWindSpeed? = null
    // Every bit starts set, and reading a key clears that key's bit, so a bit still set at the end
    // marks a property that was never supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values; a JSON null for a known
      // key throws instead of falling back.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "Direction", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          speed = speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "Speed",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 leaves 0xfffffffc. If only Direction arrived, mask0 is 0xfffffffe, bit
    // 1 stays set, and the else branch tells AWWind's constructor that speed was not given.
    return if (mask0 == 0xfffffffc.toInt()) {
      AWWind(
        direction = direction as AWWindDirection,
        speed = speed as AWWindSpeed
      )
    } else {
      val localConstructor: Constructor<AWWind> = this.constructorCache ?:
          AWWind::class.java.getDeclaredConstructor(AWWindDirection::class.java,
          AWWindSpeed::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // Arguments follow the looked-up signature: both values (null when absent), the mask, then a
      // null marker.
      localConstructor.newInstance(
          direction,
          speed,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(writer: JsonWriter, value_: AWWind?) {
    // A null value throws IllegalArgumentException; callers that must write null wrap this adapter
    // with nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("Direction")
    directionAdapter.toJson(writer, value_.direction)
    writer.name("Speed")
    speedAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("AWWind").append(')')
  }
}
