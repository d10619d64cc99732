/*
 * Converts between FRPhotosWrapper values and JSON objects with the keys photo, pages and page,
 * using Moshi. fromJson reads the keys in any order and records in a bit mask which ones it saw.
 * When all three were present it calls the plain constructor; otherwise it calls a reflective
 * constructor, cached after its first lookup, that fills in defaults. toJson always writes all
 * three keys.
 */
package com.valletec.galretor.model.dto.network.flickr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FRPhotosWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FRPhotosWrapper>() {
  /**
   * selectName returns the position in this list, so photo is 0, pages is 1 and page is 2,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photo", "pages", "page")

  private val photosAdapter: JsonAdapter<List<FRPhoto>> =
      moshi.adapter(newParameterizedType(List::class.java, FRPhoto::class.java), emptySet(),
      "photos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pages")

  @Volatile
  private var constructorRef: Constructor<FRPhotosWrapper>? = null

  override fun fromJson(reader: JsonReader): FRPhotosWrapper {
    var photos: List<FRPhoto>? = null
    // When pages or page is absent, its mask bit stays set and the constructor uses the declared
    // default instead of this 0.
    var pages: Int? = 0
    var page: Int? = 0
    // Every bit starts set and is cleared when its key is read: bit 0 is photo, bit 1 pages and
    // bit 2 page. A repeated key only overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and its value are both consumed so that the reader stays aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for photo throws here, naming both the property and its key, rather than
          // building a wrapper with a null list.
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photo",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the three low bits were all cleared, so every field was assigned a non-null
    // value and the casts below hold.
    return if (mask0 == 0xfffffff8.toInt()) {
      FRPhotosWrapper(
        photos = photos as List<FRPhoto>,
        pages = pages as Int,
        page = page as Int
      )
    } else {
      // Properties missing from the JSON get their defaults through the synthetic constructor
      val localConstructor: Constructor<FRPhotosWrapper> = this.constructorRef ?:
          FRPhotosWrapper::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: JSON holding only photo leaves mask0 at 0xfffffffe. Bits 1 and 2 stay set, so
      // pages and page take their declared defaults, and the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          photos,
          pages,
          page,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FRPhotosWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo")
    photosAdapter.toJson(writer, value.photos)
    writer.name("pages")
    intAdapter.toJson(writer, value.pages)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(",
      "FRPhotosWrapper", ")") }
}
