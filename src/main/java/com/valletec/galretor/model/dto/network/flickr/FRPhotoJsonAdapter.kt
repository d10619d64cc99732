/*
 * Maps FRPhoto to and from a JSON object keyed title, url_z, height_z and width_z. The two String
 * keys share titleAdapter, and the two Int keys share heightAdapter. fromJson clears one mask bit
 * for each key it reads. With all four read it calls the constructor directly; otherwise a cached
 * reflective constructor fills the missing properties from FRPhoto's defaults. toJson writes all
 * four keys in this order.
 */
package com.valletec.galretor.model.dto.network.flickr

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FRPhotoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FRPhoto>() {
  /**
   * Index order matters: selectName returns 0 to 3 in this order, matching the when branches and
   * mask bits 0 to 3.
   */
  private val options: Options = Options.of("title", "url_z", "height_z", "width_z")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val heightAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "height")

  @Volatile
  private var constructorCache: Constructor<FRPhoto>? = null

  override fun fromJson(reader: JsonReader): FRPhoto {
    var title: String? = null
    var url: String? = null
    // The Ints start at 0 so they can be passed to the reflective constructor even when absent;
    // the mask bit, not this 0, decides whether the default is used.
    var height: Int = 0
    var width: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // url reuses the String adapter; a null url_z throws with both the property name and the
          // JSON name.
          url = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url_z", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          height = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height_z",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          width = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width_z",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all four bits gives 0xfffffff0. A photo carrying only title and url_z ends at
    // 0xfffffffc, so bits 2 and 3 stay set and the else branch defaults height and width.
    return if (mask0 == 0xfffffff0.toInt()) {
      FRPhoto(
        title = title as String,
        url = url as String,
        height = height,
        width = width
      )
    } else {
      // The signature lists the four property types, then the mask int, then the marker type, and
      // must match FRPhoto's property order.
      val localConstructor: Constructor<FRPhoto> = this.constructorCache ?:
          FRPhoto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
          title,
          url,
          height,
          width,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FRPhoto?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("url_z")
    titleAdapter.toJson(writer, value_.url)
    writer.name("height_z")
    heightAdapter.toJson(writer, value_.height)
    writer.name("width_z")
    heightAdapter.toJson(writer, value_.width)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FRPhoto").append(')')
  }
}
