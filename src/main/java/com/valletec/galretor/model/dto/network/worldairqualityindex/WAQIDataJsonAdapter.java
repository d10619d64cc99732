/*
 * Converts between JSON objects carrying an "aqi" number and WAQIData values for Moshi. The int
 * adapter comes from the Moshi instance once, in the constructor, and both fromJson and toJson use
 * it. fromJson reads the one known name and skips all others. It then builds the result either
 * directly or through a constructor found by reflection, which is cached in constructorRef for
 * later calls.
 */
package com.valletec.galretor.model.dto.network.worldairqualityindex;

import ads.IntWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import java.lang.reflect.Constructor;
import java.util.Objects;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import util2.IntegerHelper;

public final class WAQIDataJsonAdapter extends JsonAdapter<WAQIData> {
  /**
   * Names are matched by position: index 0 of these options is "aqi", the only case fromJson
   * handles.
   */
  public final JsonReader.Options options = JsonReader.Options.of("aqi");

  public final JsonAdapter<Integer> intAdapter;

  public volatile Constructor<WAQIData> constructorRef;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(40);
    sb.append("GeneratedJsonAdapter");
    sb.append('(');
    sb.append("WAQIData");
    sb.append(')');
    return sb.toString();
  }

  @Override
  public WAQIData fromJson(JsonReader reader) {
    try {
      Integer aqi;
      // Bit 0 set means aqi has not been read; reading it clears the bit, so -1 becomes -2.
      int mask0 = -1;
      aqi = IntegerHelper.boxValue(reader, "reader", 0);
      while (reader.hasNext()) {
        int selectName = reader.selectName(options);
        // selectName gives -1 for any name outside the options, so unknown keys and their values
        // are skipped instead of failing.
        if (selectName == -1) {
          reader.skipName();
          reader.skipValue();
          continue;
        }
        switch (selectName) {
          case 0:
            aqi = intAdapter.fromJson(reader);
            if (aqi == null) {
              throw Util.unexpectedNull("aqi", "aqi", reader);
            }
            mask0 = mask0 & ~(1);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // Every defaulted property was read, so the primary constructor is enough
      if (mask0 == -2) {
        return new WAQIData(aqi);
      } else {
        WAQIData localInstance = null;
        Constructor<WAQIData> localConstructor = constructorRef;
        if (localConstructor == null) {
          // This lookup happens only when aqi was missing. The extra int carries the mask that
          // tells Kotlin's default-arguments constructor which parameters to take from their
          // defaults; for example, -1 marks aqi.
          localConstructor = WAQIData.class.getDeclaredConstructor(int.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "WAQIData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        Object[] parameters = new Object[]{aqi, mask0, null};
        localInstance = localConstructor.newInstance(parameters);
        Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          aqi,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return localInstance;
      }
    } catch (Throwable thrown) {
      // Every failure, including the unexpected-null error and the reflective exceptions,
      // propagates unchanged.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, WAQIData value) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("aqi");
    IntWriter.writeInt(value.getAqi(), intAdapter, writer);
  }

  public WAQIDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // No qualifier annotations are requested, and "aqi" names the property in that adapter's error
    // messages.
    intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "aqi");
  }

  // Rethrows reflective exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
