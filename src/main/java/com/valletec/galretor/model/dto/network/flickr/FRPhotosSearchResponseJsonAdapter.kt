/*
 * Parses and writes FRPhotosSearchResponse as a JSON object whose single recognized key, "photos",
 * goes to the FRPhotosWrapper adapter. Other keys at this level are skipped. When "photos" is
 * missing, the mask keeps bit 0 set. A cached reflective constructor then lets
 * FRPhotosSearchResponse substitute an empty FRPhotosWrapper().
 */
package com.valletec.galretor.model.dto.network.flickr

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FRPhotosSearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FRPhotosSearchResponse>() {
  private val options: Options = Options.of("photos")

  private val photosWrapperAdapter: JsonAdapter<FRPhotosWrapper> =
      moshi.adapter<FRPhotosWrapper>(FRPhotosWrapper::class.java, emptySet(), "photosWrapper")

  @Volatile
  private var constructorCache: Constructor<FRPhotosSearchResponse>? = null

  override fun fromJson(reader: JsonReader): FRPhotosSearchResponse {
    var photosWrapper: FRPhotosWrapper? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null "photos" value throws a JsonDataException naming photosWrapper and photos,
          // instead of using the empty default.
          photosWrapper = photosWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "photosWrapper", "photos", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means "photos" was read; for a reply such as {"stat":"ok"}, mask0 stays -1 and
    // the else branch runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      FRPhotosSearchResponse(
        photosWrapper = photosWrapper as FRPhotosWrapper
      )
    } else {
      // The lookup happens on the first reply that lacks "photos", and constructorCache keeps the
      // result for later ones.
      val localConstructor: Constructor<FRPhotosSearchResponse> = this.constructorCache ?:
          FRPhotosSearchResponse::class.java.getDeclaredConstructor(FRPhotosWrapper::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
          photosWrapper,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FRPhotosSearchResponse?) {
    // Rejects a null value; serializing always writes the photos key, even when it holds the
    // default wrapper.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("photos")
    photosWrapperAdapter.toJson(writer, value_.photosWrapper)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("FRPhotosSearchResponse").append(')')
  }
}
