/*
 * Reads and writes OWMMain as a JSON object with four float properties (temp, feels_like,
 * temp_max, temp_min) and two integer properties (pressure, humidity). fromJson starts each value
 * at 0 and clears one mask bit for each key it reads. It uses the public six-argument constructor
 * only when all six keys appeared. Otherwise it calls the reflective default-arguments
 * constructor, cached in constructorRef, with the mask so that absent values take their defaults.
 * JSON keys differ from property names here: temp_max becomes high and temp_min becomes low.
 */
package com.valletec.galretor.model.dto.network.openweathermap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import output.FloatStringWriter;

import ads.IntStringWriter;
import ads.IntWriter;

public final class OWMMainJsonAdapter extends JsonAdapter {
  /**
   * The indexes 0 to 5 that selectName returns follow this order, and both the switch cases and
   * the mask bits rely on it.
   */
  public final JsonReader.Options options = JsonReader.Options.of("temp", "feels_like",
      "temp_max", "temp_min", "pressure", "humidity");

  public final JsonAdapter<Float> floatAdapter;

  public final JsonAdapter<Integer> integerAdapter;

  public volatile Constructor<OWMMain> constructorRef;

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Float localFloat1;
      Integer localInteger1;
      Intrinsics.checkNotNullParameter(reader, "reader");
      localFloat1 = 0.0F;
      localInteger1 = 0;
      reader.beginObject();
      Float temp = localFloat1;
      Float feelsLike = localFloat1;
      Float high = localFloat1;
      Float low = localFloat1;
      Integer pressure = localInteger1;
      Integer humidity = localInteger1;
      // Bit n stands for option index n, from temp at bit 0 up to humidity at bit 5.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: 
            reader.skipName();
            reader.skipValue();
            break;
          case 0: 
            temp = floatAdapter.fromJson(reader);
            if (temp==null) {
              throw Util.unexpectedNull("temp","temp",reader);
            }
            mask0 &= -2;
            break;
          case 1: 
            feelsLike = floatAdapter.fromJson(reader);
            if (feelsLike==null) {
              throw Util.unexpectedNull("feelsLike","feels_like",reader);
            }
            mask0 &= -3;
            break;
          case 2: 
            high = floatAdapter.fromJson(reader);
            if (high==null) {
              throw Util.unexpectedNull("high","temp_max",reader);
            }
            // -5 is the complement of 4, so only bit 2 (temp_max) is cleared; the later cases
            // follow the same pattern with 8, 16 and 32.
            mask0 &= -5;
            break;
          case 3: 
            low = floatAdapter.fromJson(reader);
            if (low==null) {
              throw Util.unexpectedNull("low","temp_min",reader);
            }
            mask0 &= -9;
            break;
          case 4: 
            pressure = integerAdapter.fromJson(reader);
            if (pressure==null) {
              throw Util.unexpectedNull("pressure","pressure",reader);
            }
            mask0 &= -17;
            break;
          case 5: 
            humidity = integerAdapter.fromJson(reader);
            if (humidity==null) {
              throw Util.unexpectedNull("humidity","humidity",reader);
            }
            mask0 &= -33;
            break;
          default: 
        }
      }
      reader.endObject();
      // Bits left set mark absent properties, which the default-arguments constructor fills in.
      if (mask0==-64) {
        return new OWMMain(temp,feelsLike,high,low,pressure,humidity);
      }
      // A response without feels_like and humidity leaves bits 1 and 5 set, so mask0 is -64 | 2 |
      // 32 = -30, and the defaults replace those two placeholders.
      Constructor localConstructor = constructorRef;
      if (localConstructor==null) {
        // The signature lists four floats and then three ints, two for pressure and humidity and
        // one for the mask, followed by the marker type.
        Constructor<OWMMain> dst1 = OWMMain.class.getDeclaredConstructor(Float.TYPE,Float.TYPE,Float.TYPE,Float.TYPE,Integer.TYPE,Integer.TYPE,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = dst1;
        Intrinsics.checkNotNullExpressionValue(dst1,"OWMMain::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,\n          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        localConstructor = dst1;
      }
      Object tmp15_14 = localConstructor.newInstance(temp,feelsLike,high,low,pressure,humidity,mask0,null);
      Intrinsics.checkNotNullExpressionValue(tmp15_14,"localConstructor.newInstance(\n          temp,\n          feelsLike,\n          high,\n          low,\n          pressure,\n          humidity,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (OWMMain)tmp15_14;
    } catch (Throwable thrown) {
      // Rethrows reflection and JSON exceptions unchanged instead of wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    OWMMain value0 = (OWMMain)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("temp");
    // Each helper call receives a value, its adapter, the writer and the key that follows that
    // value; temp's name is written directly above, and the last value, humidity, goes to
    // IntWriter with no key after it.
    FloatStringWriter.writeFloatString(value0.getTemp(),floatAdapter,writer,"feels_like");
    FloatStringWriter.writeFloatString(value0.getFeelsLike(),floatAdapter,writer,"temp_max");
    FloatStringWriter.writeFloatString(value0.getHigh(),floatAdapter,writer,"temp_min");
    FloatStringWriter.writeFloatString(value0.getLow(),floatAdapter,writer,"pressure");
    IntStringWriter.writeIntString(value0.getPressure(),integerAdapter,writer,"humidity");
    IntWriter.writeInt(value0.getHumidity(),integerAdapter,writer);
  }

  public OWMMainJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set emptySet = EmptySet.INSTANCE;
    // One float adapter serves all four temperature fields and one integer adapter serves both
    // integer fields, each named after the first field it serves.
    floatAdapter = moshi.adapter(Float.TYPE,emptySet,"temp");
    integerAdapter = moshi.adapter(Integer.TYPE,emptySet,"pressure");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(OWMMain)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(OWMMain)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
