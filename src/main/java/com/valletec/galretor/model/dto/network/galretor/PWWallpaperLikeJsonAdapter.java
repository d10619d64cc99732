/*
 * Serializes PWWallpaperLike as a JSON object with integer keys "wallpaper_id" and "direction",
 * both handled by one shared int adapter. While reading, bit 0 of mask0 records wallpaper_id and
 * bit 1 records direction. A mask of -4 means both were present and the two-argument constructor
 * is called. Any other mask sends construction through a reflective constructor that is looked up
 * once, cached in constructorRef and given the mask. When writing, IntStringWriter receives the id
 * together with the next key name, and IntWriter then receives direction.
 */
package com.valletec.galretor.model.dto.network.galretor;

import ads.IntStringWriter;
import ads.IntWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import util2.IntegerHelper;

/**
 * {@code GeneratedJsonAdapter(PWWallpaperLike)} for
 * [com.valletec.galretor.model.dto.network.galretor.PWWallpaperLike].
 */
public final class PWWallpaperLikeJsonAdapter extends JsonAdapter<PWWallpaperLike> {
  /**
   * Set on the first read missing either key; volatile so other threads reuse the cached
   * constructor.
   */
  public volatile Constructor<PWWallpaperLike> constructorRef;

  /**
   * The key order defines the indices: "wallpaper_id" is 0 and "direction" is 1.
   */
  public final JsonReader.Options options = JsonReader.Options.of("wallpaper_id", "direction");

  public final JsonAdapter<Integer> intAdapter;

  public PWWallpaperLikeJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // A single adapter reads and writes both fields; only the first property's name is given.
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "wallpaperId");
  }

  @Override
  public PWWallpaperLike fromJson(JsonReader reader) {
    try {
      Integer wallpaperId = IntegerHelper.boxValue(reader, "reader", 0);
      // direction starts from the same initial value as the id; each is replaced only when its own
      // key is read.
      Integer direction = wallpaperId;
      // All bits set; bit 0 stands for wallpaper_id and bit 1 for direction.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            // Keys outside the two options are skipped, value included.
            reader.skipValue();
            break;
          case 0:
            wallpaperId = intAdapter.fromJson(reader);
            if (wallpaperId == null) {
              // A JSON null under either key aborts the read with the property and key names.
              throw Util.unexpectedNull("wallpaperId", "wallpaper_id", reader);
            }
            mask0 = mask0 & ~1;
            break;
          case 1:
            // A repeated "direction" key overwrites the previous value.
            direction = intAdapter.fromJson(reader);
            if (direction == null) {
              throw Util.unexpectedNull("direction", "direction", reader);
            }
            // Example: with both keys read, -1 & ~1 & ~2 gives -4; with only direction read, -1 &
            // ~2 gives -3.
            mask0 = mask0 & ~2;
            break;
        }
      }
      reader.endObject();
      // Any mask other than -4, such as -2 when only wallpaper_id came, means a value is missing,
      // so the reflective constructor is used.
      if (mask0 == -4) {
        return new PWWallpaperLike(wallpaperId, direction);
      } else {
        Constructor<PWWallpaperLike> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Signature (int, int, int mask, marker); if it does not exist, NoSuchMethodException
          // escapes through rethrow.
          localConstructor = PWWallpaperLike.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "PWWallpaperLike::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        }
        // Must list the id, the direction, the mask and null, in that order, to fit the signature.
        Object[] objects = new Object[]{
          wallpaperId, direction, mask0, null
        };
        Object localInstance = localConstructor.newInstance(objects);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          wallpaperId,\n          direction,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return (PWWallpaperLike) localInstance;
      }
    } catch (Throwable thrown) {
      // No wrapping: parse, I/O and reflection exceptions surface as thrown.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PWWallpaperLike value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // A null value stops serialization; nullSafe is required for nullable values.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("wallpaper_id");
    // The next key name, "direction", is passed into this call, and no separate writer.name for it
    // appears here; rename both together.
    IntStringWriter.writeIntString(value_.getWallpaperId(), this.intAdapter, writer, "direction");
    IntWriter.writeInt(value_.getDirection(), this.intAdapter, writer);
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PWWallpaperLike)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(PWWallpaperLike)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast means the throwable is neither checked nor converted.
    throw (T) thrown;
  }
}
