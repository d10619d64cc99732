/*
 * Reads and writes PWHolidayDateTime as a JSON object with one integer key, "year", using an int
 * adapter obtained from Moshi. fromJson loops over the keys, keeps the last non-null year and
 * clears bit 0 of mask0 when it reads one. When year was read, it calls the plain one-argument
 * constructor. Otherwise it calls a synthetic constructor through reflection, caches that
 * constructor in constructorRef, and passes mask0 so the missing parameter can be detected. toJson
 * opens an object, names the key and passes the getter's value to IntWriter.writeInt.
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
 * {@code GeneratedJsonAdapter(PWHolidayDateTime)} for
 * [com.valletec.galretor.model.dto.network.galretor.PWHolidayDateTime].
 */
public final class PWHolidayDateTimeJsonAdapter extends JsonAdapter<PWHolidayDateTime> {
  /**
   * Starts null and is filled on the first fromJson call that lacks "year", then reused; volatile
   * lets other threads see the cached value, and concurrent first calls may each look it up with
   * one assignment winning.
   */
  public volatile Constructor<PWHolidayDateTime> constructorRef;

  /**
   * Pre-encoded key list for selectName: index 0 is "year", and any other key yields -1.
   */
  public final JsonReader.Options options = JsonReader.Options.of("year");

  public final JsonAdapter<Integer> intAdapter;

  public PWHolidayDateTimeJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The "year" argument is the field name Moshi can use in messages from this adapter.
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "year");
  }

  @Override
  public PWHolidayDateTime fromJson(JsonReader reader) {
    try {
      // This value is the starting year; it is what gets passed along when the key never appears.
      Integer year = IntegerHelper.boxValue(reader, "reader", 0);
      // All 32 bits set means no parameter read yet; each parameter read clears its own bit.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Unknown keys are consumed together with their values, so extra fields in the payload
            // are ignored rather than rejected.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A repeated "year" key overwrites the earlier value, so the last one wins.
            year = intAdapter.fromJson(reader);
            if (year == null) {
              // A literal JSON null for a primitive field is rejected here instead of being
              // unboxed later.
              throw Util.unexpectedNull("year", "year", reader);
            }
            // Example: -1 & ~1 gives -2, binary ...11111110, which is the value the test below
            // looks for.
            mask0 = mask0 & ~1;
            break;
        }
      }
      reader.endObject();
      // Equals -2 only when year was read, so the direct constructor can take every value from the
      // payload.
      if (mask0 == -2) {
        return new PWHolidayDateTime(year);
      } else {
        Constructor<PWHolidayDateTime> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Parameter shape (int year, int mask, marker); a class without this constructor makes
          // the lookup throw NoSuchMethodException, which rethrow passes on.
          localConstructor = PWHolidayDateTime.class.getDeclaredConstructor(Integer.TYPE,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "PWHolidayDateTime::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        // Order must match the looked-up signature: value, mask, then null for the marker slot.
        Object[] objects = new Object[]{
          year, mask0, null
        };
        Object localInstance = localConstructor.newInstance(objects);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          year,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return (PWHolidayDateTime) localInstance;
      }
    } catch (Throwable thrown) {
      // Passes on JsonDataException, IOException and reflection failures unchanged, without
      // wrapping them.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PWHolidayDateTime value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused; callers wanting nullable output must use the nullSafe wrapper named
    // in the message.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("year");
    IntWriter.writeInt(value_.getYear(), this.intAdapter, writer);
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PWHolidayDateTime)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(PWHolidayDateTime)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked at run time, so the original throwable
    // escapes as is.
    throw (T) thrown;
  }
}
