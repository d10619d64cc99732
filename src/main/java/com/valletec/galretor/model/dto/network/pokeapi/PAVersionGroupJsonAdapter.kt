/*
 * Maps PAVersionGroup to and from JSON with an int key and a nested PAValue object. The nested
 * object is handed to Moshi's adapter for PAValue. fromJson tracks the two keys in a bit mask and
 * builds the result directly when both appear. Otherwise it calls the defaults constructor through
 * cached reflection, so missing fields take the class defaults. toJson writes both keys, nesting
 * the PAValue object under "move_learn_method".
 */
package com.valletec.galretor.model.dto.network.pokeapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PAVersionGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PAVersionGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level_learned_at",
      "move_learn_method")

  /**
   * Primitive int adapter; a JSON null for "level_learned_at" therefore reaches the throw below
   * instead of becoming a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "levelLearnedAt")

  /**
   * Delegates the nested object, so its own missing-key and null rules apply inside
   * "move_learn_method".
   */
  private val moveLearnMethodAdapter: JsonAdapter<PAValue> = moshi.adapter(PAValue::class.java,
      emptySet(), "moveLearnMethod")

  @Volatile
  private var cachedConstructor: Constructor<PAVersionGroup>? = null

  override fun fromJson(reader: JsonReader): PAVersionGroup {
    // This starts at 0, not null, because newInstance unboxes it into a primitive int parameter,
    // and a null there would raise IllegalArgumentException even when the default is chosen.
    var levelLearnedAt: Int? = 0
    var moveLearnMethod: PAValue? = null
    // Bit 0 is "level_learned_at" and bit 1 is "move_learn_method".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          levelLearnedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelLearnedAt", "level_learned_at", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          moveLearnMethod = moveLearnMethodAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moveLearnMethod", "move_learn_method", reader)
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
    // Example: JSON with only "level_learned_at" leaves the mask at 0xfffffffe. That differs from
    // 0xfffffffc, so the reflective branch gives moveLearnMethod its default PAValue().
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PAVersionGroup(
          levelLearnedAt = levelLearnedAt as Int,
          moveLearnMethod = moveLearnMethod as PAValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localCachedConstructor = cachedConstructor
      // Signature order is int, PAValue, int mask and marker, matching the arguments passed to
      // newInstance.
      val constructor = localCachedConstructor ?: PAVersionGroup::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, PAValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      constructor.newInstance(
          levelLearnedAt,
          moveLearnMethod,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on null, so nullable writes need nullSafe(); otherwise both keys are always written,
   * even when they hold default values.
   */
  override fun toJson(writer: JsonWriter, value: PAVersionGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level_learned_at")
    intAdapter.toJson(writer, value.levelLearnedAt)
    writer.name("move_learn_method")
    moveLearnMethodAdapter.toJson(writer, value.moveLearnMethod)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PAVersionGroup)"
}
