/*
 * Maps a JSON object with "sunrise" and "sunset" keys to and from an OWMSys value holding two
 * longs. fromJson tracks which keys appeared in a bit mask. With both keys present it builds the
 * value directly; otherwise it calls a defaults constructor that reads the mask. That constructor
 * is found by reflection once and kept in constructorRef. One long adapter, built in the
 * constructor, serves both reading and writing.
 */
package com.valletec.galretor.model.dto.network.openweathermap;

import ads.LongStringWriter;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi generated adapter for API models. Provides boilerplate
 * for the parsing, especially of optional parameters.
 */
public final class OWMSysJsonAdapter extends JsonAdapter<OWMSys> {
    /**
     * "sunrise" selects index 0 and "sunset" index 1, the two case labels in fromJson.
     */
    public final JsonReader.Options options;

    /**
     * Built for Long.TYPE, the primitive long; it is shared by both fields in both directions.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * Set on the first incomplete object and reused afterwards; volatile publishes the reference
     * across threads.
     */
    public volatile Constructor<OWMSys> constructorRef;

    @Override
    public OWMSys fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Only passed through when a key is absent, where the set mask bit makes the
            // constructor use its own default.
            Long sunrise = 0L;
            Long sunset = 0L;
            int mask0 = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        // Unknown keys are consumed together with their values, so extra fields do
                        // not stop parsing.
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        sunrise = this.longAdapter.fromJson(reader);
                        // A null sunrise is an error, not a default.
                        if (sunrise == null) {
                            throw Util.unexpectedNull("sunrise", "sunrise", reader);
                        }
                        // Clears bit 0 only; a duplicate "sunrise" keeps the last value.
                        mask0 &= -2;
                        continue;
                    }
                    case 1: {
                        sunset = this.longAdapter.fromJson(reader);
                        if (sunset == null) {
                            throw Util.unexpectedNull("sunset", "sunset", reader);
                        }
                        mask0 &= -3;
                        continue;
                    }
                    default: {
                    }
                }
            }
            reader.endObject();
            // Both keys give -1 & -2 & -3 = -4. Example: only "sunset" gives -3, which leaves bit
            // 0 set, so sunrise is defaulted.
            if (mask0 == -4) {
                return new OWMSys(sunrise, sunset);
            } else {
                // Missing properties are filled in by the constructor's defaults, selected by the mask
                Constructor<OWMSys> constructor = this.constructorRef;
                if (constructor == null) {
                    // Signature: long, long, the int mask, then the marker type.
                    constructor = OWMSys.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "OWMSys::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,\n          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                }
                Object instance = constructor.newInstance(sunrise, sunset, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          sunrise,\n          sunset,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return (OWMSys)instance;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without a checked wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OWMSys sys) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Throws NullPointerException for a null value; nullSafe() is the way to allow writing
        // null.
        Objects.requireNonNull(sys, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sunrise");
        // Called after the "sunrise" name; it also gets the next key, "sunset".
        LongStringWriter.writeLongString(sys.getSunrise(), this.longAdapter, writer, "sunset");
        this.longAdapter.toJson(writer, sys.getSunset());
        writer.endObject();
    }

    public OWMSysJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("sunrise", "sunset");
        // The final argument is passed to Moshi for error reporting.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "sunrise");
    }

    @Override
    public String toString() {
        // The capacity is only a starting size; the result is "GeneratedJsonAdapter(OWMSys)".
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(");
        builder.append("OWMSys");
        builder.append(')');
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
