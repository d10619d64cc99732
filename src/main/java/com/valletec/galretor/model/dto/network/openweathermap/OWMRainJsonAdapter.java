/*
 * Reads and writes OWMRain as a JSON object whose keys 1h and 3h map to oneHourVolume and
 * threeHourVolume, two floats that share one adapter. fromJson starts both at 0 and clears bit 0
 * or bit 1 of a mask as each key is read. It uses the public constructor when both keys appeared.
 * Otherwise the cached reflective default-arguments constructor receives the mask so that missing
 * volumes take their defaults. toJson writes both keys in order.
 */
package com.valletec.galretor.model.dto.network.openweathermap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import output.FloatStringWriter;

public final class OWMRainJsonAdapter extends JsonAdapter {
  /**
   * "1h" is index 0 and "3h" is index 1 in the switch below.
   */
  public final JsonReader.Options options = JsonReader.Options.of("1h", "3h");

  public final JsonAdapter<Float> floatAdapter;

  public volatile Constructor<OWMRain> constructorRef;

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Float localFloat1;
      Intrinsics.checkNotNullParameter(reader, "reader");
      localFloat1 = 0.0F;
      reader.beginObject();
      Float oneHourVolume = localFloat1;
      Float threeHourVolume = localFloat1;
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: 
            reader.skipName();
            reader.skipValue();
            break;
          case 0: 
            oneHourVolume = floatAdapter.fromJson(reader);
            if (oneHourVolume==null) {
              // A key that is present with null throws, while an absent key is tolerated; the
              // message names both the property and the JSON key.
              throw Util.unexpectedNull("oneHourVolume","1h",reader);
            }
            mask0 &= -2;
            break;
          case 1: 
            threeHourVolume = floatAdapter.fromJson(reader);
            if (threeHourVolume==null) {
              throw Util.unexpectedNull("threeHourVolume","3h",reader);
            }
            mask0 &= -3;
            break;
          default: 
        }
      }
      reader.endObject();
      // Bits left set mark absent properties, which the default-arguments constructor fills in.
      if (mask0==-4) {
        return new OWMRain(oneHourVolume,threeHourVolume);
      }
      // A response with only 3h gives mask0 = -1 & -3 = -3 with bit 0 still set, so the
      // placeholder 0 for oneHourVolume is replaced by its default.
      Constructor localConstructor = constructorRef;
      if (localConstructor==null) {
        // Looked up once and cached in the volatile field; its parameters are the two floats, the
        // mask and the marker, for which null is passed below.
        Constructor<OWMRain> dst1 = OWMRain.class.getDeclaredConstructor(Float.TYPE,Float.TYPE,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = dst1;
        Intrinsics.checkNotNullExpressionValue(dst1,"OWMRain::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        localConstructor = dst1;
      }
      Object tmp8_7 = localConstructor.newInstance(oneHourVolume,threeHourVolume,mask0,null);
      Intrinsics.checkNotNullExpressionValue(tmp8_7,"localConstructor.newInstance(\n          oneHourVolume,\n          threeHourVolume,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (OWMRain)tmp8_7;
    } catch (Throwable thrown) {
      // Rethrows reflection and JSON exceptions unchanged instead of wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    OWMRain value0 = (OWMRain)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("1h");
    // The 3h key is handed to the helper, and no separate name call comes before the 3h value
    // written on the next line.
    FloatStringWriter.writeFloatString(value0.getOneHourVolume(),floatAdapter,writer,"3h");
    floatAdapter.toJson(writer,value0.getThreeHourVolume());
    writer.endObject();
  }

  public OWMRainJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    floatAdapter = moshi.adapter(Float.TYPE,EmptySet.INSTANCE,"oneHourVolume");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(OWMRain)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(OWMRain)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
