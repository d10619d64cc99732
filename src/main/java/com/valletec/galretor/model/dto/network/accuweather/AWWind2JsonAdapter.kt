/*
 * Maps AWWind2 to and from a JSON object with "Direction" and "Speed" keys, handing each key to
 * its own adapter obtained from Moshi. fromJson clears one bit of mask0 for each key it reads.
 * When the object ends, it builds AWWind2 directly if both keys were seen and through a cached
 * defaults constructor otherwise. toJson throws on null and always writes both keys, Direction
 * first.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AWWind2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWWind2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Direction", "Speed")

  private val directionAdapter: JsonAdapter<AWWindDirection> = moshi.adapter(AWWindDirection::class.java,
      emptySet(), "direction")

  private val speedAdapter: JsonAdapter<AWValue> = moshi.adapter(AWValue::class.java, emptySet(), "speed")

  @Volatile
  private var constructorRef: Constructor<AWWind2>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWWind2)"

  override fun fromJson(reader: JsonReader): AWWind2 {
    reader.beginObject()
    var direction: AWWindDirection? = null
    var speed: AWValue? = null
    // Bit 0 tracks direction and bit 1 tracks speed; a set bit means that property has not been
    // read yet.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          direction = directionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("direction", "Direction", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          speed = speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "Speed", reader)
          // Clearing bit 1: starting from -1, reading only Speed gives -3, and reading both keys
          // gives -4.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only Speed present, mask0 is -3, so bit 0 stays set and the defaults constructor
    // supplies a new AWWindDirection.
    if (mask0 == -4) {
      // Every defaulted property was read, so the constructor is called directly.
      return AWWind2(
          direction = direction as AWWindDirection,
          speed = speed as AWValue
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AWWind2> = this.constructorRef
          ?: AWWind2::class.java.getDeclaredConstructor(AWWindDirection::class.java,
          AWValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask goes in the int slot after the properties, and the trailing null fills the marker
      // parameter named in the lookup above.
      return localConstructor.newInstance(
          direction,
          speed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AWWind2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Direction")
    directionAdapter.toJson(writer, value.direction)
    writer.name("Speed")
    speedAdapter.toJson(writer, value.speed)
    writer.endObject()
  }
}
