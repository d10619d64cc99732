/*
 * Converts PWHolidaysMeta to and from a JSON object holding a single integer key, "code". fromJson
 * reads keys until the object ends, skips unknown ones and records in bit 0 of mask0 whether code
 * was read. If code was read, the direct constructor is used. If it was not, a reflective
 * constructor taking (int, int mask, marker) is found once, stored in constructorRef and invoked.
 * toJson writes the "code" key and passes the value to IntWriter.writeInt along with the shared
 * int adapter.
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
 * {@code GeneratedJsonAdapter(PWHolidaysMeta)} for
 * [com.valletec.galretor.model.dto.network.galretor.PWHolidaysMeta].
 */
public final class PWHolidaysMetaJsonAdapter extends JsonAdapter<PWHolidaysMeta> {
  /**
   * Filled lazily on the first read where "code" is missing; volatile so the cached lookup is
   * visible across threads.
   */
  public volatile Constructor<PWHolidaysMeta> constructorRef;

  /**
   * selectName maps "code" to 0 and any other key to -1.
   */
  public final JsonReader.Options options = JsonReader.Options.of("code");

  public final JsonAdapter<Integer> intAdapter;

  public PWHolidaysMetaJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The same int adapter serves reading and writing; "code" is the field name it can report.
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "code");
  }

  @Override
  public PWHolidaysMeta fromJson(JsonReader reader) {
    try {
      // Initial code value, kept if the payload never supplies the key.
      Integer code = IntegerHelper.boxValue(reader, "reader", 0);
      // -1 means every bit set, so no parameter has been read yet.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            // The value of an unrecognized key is skipped whole, including nested objects or
            // arrays.
            reader.skipValue();
            break;
          case 0:
            // When the key appears twice, the later value replaces the earlier one.
            code = intAdapter.fromJson(reader);
            if (code == null) {
              // A JSON null under "code" fails with a message naming both the property and the
              // JSON key.
              throw Util.unexpectedNull("code", "code", reader);
            }
            // Clearing bit 0 turns -1 into -2, marking code as supplied.
            mask0 = mask0 & ~1;
            break;
        }
      }
      reader.endObject();
      // -2 means the only parameter was read; any other mask takes the reflective path.
      if (mask0 == -2) {
        return new PWHolidaysMeta(code);
      } else {
        Constructor<PWHolidaysMeta> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The lookup runs only while the cache is empty; a missing constructor raises
          // NoSuchMethodException, which rethrow passes on unchanged.
          localConstructor = PWHolidaysMeta.class.getDeclaredConstructor(Integer.TYPE,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "PWHolidaysMeta::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        // The arguments follow the signature order: code, then the mask, then null for the marker.
        Object[] objects = new Object[]{
          code, mask0, null
        };
        Object localInstance = localConstructor.newInstance(objects);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          code,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return (PWHolidaysMeta) localInstance;
      }
    } catch (Throwable thrown) {
      // Every failure, checked or unchecked, leaves unwrapped, including InvocationTargetException
      // from the constructor.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PWHolidaysMeta value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // A null value is rejected here; nullSafe must wrap this adapter when nulls are allowed.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("code");
    IntWriter.writeInt(value_.getCode(), this.intAdapter, writer);
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PWHolidaysMeta)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(PWHolidaysMeta)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
