/*
 * Converts PWWallpaper to and from a JSON object with a single integer key, "wallpaper_id".
 * fromJson scans the keys, ignores unknown ones, and clears bit 0 of mask0 when wallpaper_id is
 * read with a non-null value. A full read builds the object directly. A missing key routes
 * construction through a reflectively found (int, int mask, marker) constructor, cached in
 * constructorRef after its first lookup. toJson emits the "wallpaper_id" key and passes the
 * getter's value, with the int adapter, to IntWriter.writeInt.
 */
package com.valletec.galretor.model.dto.network.galretor;

import java.io.IOException;
import java.lang.reflect.Constructor;

import ads.IntWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import util2.IntegerHelper;

/**
 * {@code GeneratedJsonAdapter(PWWallpaper)} for
 * [com.valletec.galretor.model.dto.network.galretor.PWWallpaper].
 */
public final class PWWallpaperJsonAdapter extends JsonAdapter<PWWallpaper> {
  /**
   * Empty until the first payload without "wallpaper_id"; later reads reuse it, and volatile keeps
   * it visible across threads.
   */
  public volatile Constructor<PWWallpaper> constructorRef;

  /**
   * Index 0 is "wallpaper_id"; every other key comes back as -1.
   */
  public final JsonReader.Options options = JsonReader.Options.of("wallpaper_id");

  public final JsonAdapter<Integer> intAdapter;

  public PWWallpaperJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // "wallpaperId" is the Kotlin property name, while the JSON key in options is "wallpaper_id".
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "wallpaperId");
  }

  @Override
  public PWWallpaper fromJson(JsonReader reader) {
    try {
      // Starting id, which is what gets passed when the key is absent.
      Integer wallpaperId = IntegerHelper.boxValue(reader, "reader", 0);
      // Bit 0 set means wallpaper_id is still unread.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Unknown keys and their values are consumed so the reader stays positioned on the
            // next key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            wallpaperId = intAdapter.fromJson(reader);
            // An explicit JSON null is refused because the property is a primitive int.
            if (wallpaperId == null) {
              throw Util.unexpectedNull("wallpaperId", "wallpaper_id", reader);
            }
            // -1 & ~1 yields -2; a second occurrence of the key leaves it at -2 while the value is
            // overwritten.
            mask0 = mask0 & ~1;
            break;
        }
      }
      reader.endObject();
      // A mask of -2 means the id was supplied, so no reflection is needed.
      if (mask0 == -2) {
        return new PWWallpaper(wallpaperId);
      } else {
        Constructor<PWWallpaper> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // A mismatched or missing constructor raises NoSuchMethodException, which propagates
          // through rethrow.
          localConstructor = PWWallpaper.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "PWWallpaper::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        // Argument order: the id, the mask, then null for the marker.
        Object[] objects = new Object[]{
          wallpaperId, mask0, null
        };
        Object localInstance = localConstructor.newInstance(objects);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          wallpaperId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return (PWWallpaper) localInstance;
      }
    } catch (Throwable thrown) {
      // Checked reflection exceptions escape without being declared or wrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PWWallpaper value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // Null values are refused; callers needing nulls use nullSafe.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("wallpaper_id");
    IntWriter.writeInt(value_.getWallpaperId(), this.intAdapter, writer);
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PWWallpaper)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(PWWallpaper)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
