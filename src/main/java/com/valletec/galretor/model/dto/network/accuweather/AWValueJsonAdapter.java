/*
 * Reads and writes AWValue as a JSON object with a single float property, Value. fromJson starts
 * the value at 0 and clears bit 0 of a mask when the key is read. A mask of -2 means the key was
 * present, and the public constructor is used. A mask of -1 means it was absent, and the
 * reflective default-arguments constructor is called with that mask; it is looked up the first
 * time it is needed and cached in constructorRef. Unknown keys are skipped, and an explicit null
 * throws.
 */
package com.valletec.galretor.model.dto.network.accuweather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AWValueJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options = JsonReader.Options.of("Value");

  public final JsonAdapter<Float> floatAdapter;

  public volatile Constructor<AWValue> constructorRef;

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Float localFloat1;
      Intrinsics.checkNotNullParameter(reader, "reader");
      localFloat1 = 0.0F;
      reader.beginObject();
      Float value__ = localFloat1;
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: 
            reader.skipName();
            reader.skipValue();
            break;
          case 0: 
            // A repeated Value key overwrites the earlier reading, and its mask bit is already
            // clear.
            value__ = floatAdapter.fromJson(reader);
            if (value__==null) {
              throw Util.unexpectedNull("value__","Value",reader);
            }
            mask0 &= -2;
            break;
          default: 
        }
      }
      reader.endObject();
      // Bits left set mark absent properties, which the default-arguments constructor fills in.
      if (mask0==-2) {
        return new AWValue(value__);
      }
      Constructor localConstructor = constructorRef;
      if (localConstructor==null) {
        // The synthetic constructor takes the float, the mask as an int and a marker argument, for
        // which null is passed below.
        Constructor<AWValue> dst1 = AWValue.class.getDeclaredConstructor(Float.TYPE,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = dst1;
        Intrinsics.checkNotNullExpressionValue(dst1,"AWValue::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        localConstructor = dst1;
      }
      // With Value absent, mask0 is still -1 and the placeholder 0 is passed, so the constructor's
      // own default replaces it.
      Object tmp7_6 = localConstructor.newInstance(value__,mask0,null);
      Intrinsics.checkNotNullExpressionValue(tmp7_6,"localConstructor.newInstance(\n          value__,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (AWValue)tmp7_6;
    } catch (Throwable thrown) {
      // Rethrows reflection and JSON exceptions unchanged instead of wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    AWValue value0 = (AWValue)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Value");
    floatAdapter.toJson(writer,value0.getValue());
    writer.endObject();
  }

  public AWValueJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    floatAdapter = moshi.adapter(Float.TYPE,EmptySet.INSTANCE,"value");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AWValue)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(AWValue)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
