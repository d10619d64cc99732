/*
 * Maps PWWallpaperCount to and from a JSON object with two integer keys, "wallpaper_id" and
 * "count". Both keys are read with one shared int adapter. fromJson clears bit 0 of mask0 for
 * wallpaper_id and bit 1 for count. Only when both were read does it use the two-argument
 * constructor. Otherwise it goes through a cached reflective constructor that receives the mask.
 * toJson names "wallpaper_id", then calls IntStringWriter with the id and the next key name, and
 * IntWriter with the count.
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
 * {@code GeneratedJsonAdapter(PWWallpaperCount)} for
 * [com.valletec.galretor.model.dto.network.galretor.PWWallpaperCount].
 */
public final class PWWallpaperCountJsonAdapter extends JsonAdapter<PWWallpaperCount> {
  /**
   * Cached on the first read that lacks either key, then reused; volatile for cross-thread
   * visibility.
   */
  public volatile Constructor<PWWallpaperCount> constructorRef;

  /**
   * selectName returns 0 for "wallpaper_id", 1 for "count" and -1 for anything else; the order
   * fixes the case labels below.
   */
  public final JsonReader.Options options = JsonReader.Options.of("wallpaper_id", "count");

  public final JsonAdapter<Integer> intAdapter;

  public PWWallpaperCountJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // One adapter is used for both int fields, so "wallpaperId" is the only field name passed
    // here.
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "wallpaperId");
  }

  @Override
  public PWWallpaperCount fromJson(JsonReader reader) {
    try {
      Integer wallpaperId = IntegerHelper.boxValue(reader, "reader", 0);
      // Both fields start from the same initial value and are replaced independently as keys are
      // read.
      Integer count = wallpaperId;
      // -1 has every bit set; bit 0 tracks wallpaper_id and bit 1 tracks count.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            // Unknown keys are dropped with their values, so extra fields never break parsing.
            reader.skipValue();
            break;
          case 0:
            wallpaperId = intAdapter.fromJson(reader);
            if (wallpaperId == null) {
              // Reports the Kotlin property name and the JSON key separately, because they differ
              // here.
              throw Util.unexpectedNull("wallpaperId", "wallpaper_id", reader);
            }
            // From -1 this gives -2; a repeated key clears the same bit again and leaves the mask
            // unchanged.
            mask0 = mask0 & ~1;
            break;
          case 1:
            count = intAdapter.fromJson(reader);
            if (count == null) {
              throw Util.unexpectedNull("count", "count", reader);
            }
            // Example: after both keys, -1 & ~1 & ~2 equals -4, binary ...11111100.
            mask0 = mask0 & ~2;
            break;
        }
      }
      reader.endObject();
      // Only -4 means both fields arrived. Reading only wallpaper_id leaves -2, and reading only
      // count leaves -3; either sends control to the reflective constructor.
      if (mask0 == -4) {
        return new PWWallpaperCount(wallpaperId, count);
      } else {
        Constructor<PWWallpaperCount> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Three ints (wallpaperId, count, mask) plus the marker; the lookup fails with
          // NoSuchMethodException when no such constructor exists.
          localConstructor = PWWallpaperCount.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "PWWallpaperCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        }
        // The order must match the signature above: the two values, then the mask, then null for
        // the marker.
        Object[] objects = new Object[]{
          wallpaperId, count, mask0, null
        };
        Object localInstance = localConstructor.newInstance(objects);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          wallpaperId,\n          count,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return (PWWallpaperCount) localInstance;
      }
    } catch (Throwable thrown) {
      // Reflection and parse exceptions leave the method unwrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PWWallpaperCount value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // Null values are refused; wrap with nullSafe for nullable output.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("wallpaper_id");
    // This call is given the following key name, "count", and no writer.name call for "count"
    // appears in this method, so both must change together if keys are renamed.
    IntStringWriter.writeIntString(value_.getWallpaperId(), this.intAdapter, writer, "count");
    IntWriter.writeInt(value_.getCount(), this.intAdapter, writer);
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PWWallpaperCount)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(PWWallpaperCount)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable is thrown as its original type.
    throw (T) thrown;
  }
}
