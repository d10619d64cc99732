/*
 * Reads and writes OWMClouds as a JSON object with a single integer property, all. fromJson gets
 * its starting value from IntegerHelper and clears bit 0 of a mask when the key is read. It then
 * chooses the public constructor when the mask shows the key was present, or the cached reflective
 * default-arguments constructor when it was absent. toJson writes the all key and hands the value
 * to IntWriter.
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

import util2.IntegerHelper;

import ads.IntWriter;

public final class OWMCloudsJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options = JsonReader.Options.of("all");

  public final JsonAdapter<Integer> integerAdapter;

  public volatile Constructor<OWMClouds> constructorRef;

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Integer localInteger1;
      // IntegerHelper is given the reader, that parameter's name and 0, and its result is the
      // placeholder kept when the all key never appears.
      localInteger1 = IntegerHelper.boxValue(reader, "reader", 0);
      int mask0 = -1;
      Integer all = localInteger1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: 
            reader.skipName();
            reader.skipValue();
            break;
          case 0: 
            // An explicit JSON null for all throws instead of falling back to the default.
            all = integerAdapter.fromJson(reader);
            if (all==null) {
              throw Util.unexpectedNull("all","all",reader);
            }
            mask0 &= -2;
            break;
          default: 
        }
      }
      reader.endObject();
      // Bits left set mark absent properties, which the default-arguments constructor fills in.
      if (mask0==-2) {
        return new OWMClouds(all);
      }
      // Reached only while the mask is still -1, so the default-arguments constructor supplies all
      // in place of the placeholder.
      Constructor localConstructor = constructorRef;
      if (localConstructor==null) {
        // The signature is the int value, the int mask and the marker type; the lookup runs once
        // and its result is cached in the volatile field.
        Constructor<OWMClouds> dst1 = OWMClouds.class.getDeclaredConstructor(Integer.TYPE,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = dst1;
        Intrinsics.checkNotNullExpressionValue(dst1,"OWMClouds::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        localConstructor = dst1;
      }
      Object tmp7_6 = localConstructor.newInstance(all,mask0,null);
      Intrinsics.checkNotNullExpressionValue(tmp7_6,"localConstructor.newInstance(\n          all,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (OWMClouds)tmp7_6;
    } catch (Throwable thrown) {
      // Rethrows reflection and JSON exceptions unchanged instead of wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    OWMClouds value0 = (OWMClouds)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("all");
    IntWriter.writeInt(value0.getAll(),integerAdapter,writer);
  }

  public OWMCloudsJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    integerAdapter = moshi.adapter(Integer.TYPE,EmptySet.INSTANCE,"all");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(OWMClouds)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(OWMClouds)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
