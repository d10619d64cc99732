/*
 * Reads and writes AWSun as a JSON object with two long properties, EpochRise and EpochSet, which
 * share one long adapter. fromJson starts both values at 0 and clears one mask bit for each key it
 * reads. When both keys were present it calls the public two-argument constructor. Otherwise it
 * calls the reflective default-arguments constructor, which it looks up once and caches in
 * constructorRef. Any exception from parsing or reflection leaves through sneakyThrow unchanged.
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

import ads.LongStringWriter;

public final class AWSunJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options = JsonReader.Options.of("EpochRise", "EpochSet");

  public final JsonAdapter<Long> longAdapter;

  /**
   * Volatile, so a constructor looked up by one thread is visible to the others; concurrent first
   * calls may each look it up and store it.
   */
  public volatile Constructor<AWSun> constructorRef;

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Long localLong1;
      Intrinsics.checkNotNullParameter(reader, "reader");
      localLong1 = 0L;
      reader.beginObject();
      Long epochRise = localLong1;
      Long epochSet = localLong1;
      // Starts with every bit set, where bit 0 stands for EpochRise and bit 1 for EpochSet.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: 
            reader.skipName();
            reader.skipValue();
            break;
          case 0: 
            epochRise = longAdapter.fromJson(reader);
            if (epochRise==null) {
              throw Util.unexpectedNull("epochRise","EpochRise",reader);
            }
            // -2 has only bit 0 clear, so this removes the EpochRise bit and leaves the others.
            mask0 &= -2;
            break;
          case 1: 
            epochSet = longAdapter.fromJson(reader);
            if (epochSet==null) {
              throw Util.unexpectedNull("epochSet","EpochSet",reader);
            }
            mask0 &= -3;
            break;
          default: 
        }
      }
      reader.endObject();
      // Bits left set mark absent properties, which the default-arguments constructor fills in.
      if (mask0==-4) {
        return new AWSun(epochRise,epochSet);
      }
      // If only EpochRise was present, the mask is -1 & -2 = -2 with bit 1 still set, and the
      // reflective call receives EpochSet as the placeholder 0 together with that mask.
      Constructor localConstructor = constructorRef;
      if (localConstructor==null) {
        Constructor<AWSun> dst1 = AWSun.class.getDeclaredConstructor(Long.TYPE,Long.TYPE,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = dst1;
        Intrinsics.checkNotNullExpressionValue(dst1,"AWSun::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,\n          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        localConstructor = dst1;
      }
      Object tmp8_7 = localConstructor.newInstance(epochRise,epochSet,mask0,null);
      Intrinsics.checkNotNullExpressionValue(tmp8_7,"localConstructor.newInstance(\n          epochRise,\n          epochSet,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (AWSun)tmp8_7;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    AWSun value0 = (AWSun)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("EpochRise");
    // The next key, EpochSet, is handed to the helper, and no separate name call comes before the
    // EpochSet value written below.
    LongStringWriter.writeLongString(value0.getEpochRise(),longAdapter,writer,"EpochSet");
    longAdapter.toJson(writer,value0.getEpochSet());
    writer.endObject();
  }

  public AWSunJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    longAdapter = moshi.adapter(Long.TYPE,EmptySet.INSTANCE,"epochRise");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AWSun)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(AWSun)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
