/*
 * Converts between a JSON object with keys "1h" and "3h" and an OWMSnow value holding two float
 * volumes. fromJson reads the object once. It stores the value of each known key and clears one
 * bit of a mask for each key it sees. If both keys arrived it calls the two-argument constructor;
 * otherwise it passes the mask to a defaults constructor, which is looked up reflectively and
 * cached in constructorRef. toJson writes the same two keys in that order.
 */
package com.valletec.galretor.model.dto.network.openweathermap;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.model.weather.WeatherLabelRenderer;

/**
 * Moshi generated adapter for API models. Provides boilerplate
 * for the parsing, especially of optional parameters.
 */
public final class OWMSnowJsonAdapter extends JsonAdapter<OWMSnow> {
    /**
     * The index of each name follows the order given in the constructor: "1h" is 0 and "3h" is 1.
     * These must match the case labels in fromJson, or the two volumes are swapped.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Float> floatAdapter;

    /**
     * Filled lazily on the first read that lacks a key. Because it is volatile, other threads see
     * the stored reference; a race only makes two threads look up the same constructor.
     */
    public volatile Constructor<OWMSnow> constructorRef;

    @Override
    public OWMSnow fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholders only. When a key is missing, its bit stays set and the defaults
            // constructor ignores this 0.0f and uses the declared default instead.
            Float oneHourVolume = 0.0f;
            Float threeHourVolume = 0.0f;
            // All bits start set. Bit 0 stands for "1h" and bit 1 for "3h".
            int mask0 = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        oneHourVolume = this.floatAdapter.fromJson(reader);
                        // An explicit JSON null fails with a JsonDataException naming both the
                        // property and the JSON key; it does not fall back to the default.
                        if (oneHourVolume == null) {
                            throw Util.unexpectedNull("oneHourVolume", "1h", reader);
                        }
                        // -2 has every bit set except bit 0. A repeated "1h" key only overwrites
                        // the value.
                        mask0 &= -2;
                        continue;
                    }
                    case 1: {
                        threeHourVolume = this.floatAdapter.fromJson(reader);
                        if (threeHourVolume == null) {
                            throw Util.unexpectedNull("threeHourVolume", "3h", reader);
                        }
                        mask0 &= -3;
                        continue;
                    }
                    default: {
                    }
                }
            }
            reader.endObject();
            // -4 means bits 0 and 1 are both cleared. Example: with only "1h", the mask is -1 & -2
            // = -2, so the else branch runs with bit 1 set and the three-hour volume takes its
            // default. An empty object leaves -1, so both volumes take defaults.
            if (mask0 == -4) {
                return new OWMSnow(oneHourVolume, threeHourVolume);
            } else {
                // Missing properties are filled in by the constructor's defaults, selected by the mask
                Constructor<OWMSnow> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = OWMSnow.class.getDeclaredConstructor(Float.TYPE, Float.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "OWMSnow::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                }
                // The trailing null fills the marker parameter.
                Object instance = constructor.newInstance(oneHourVolume, threeHourVolume, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          oneHourVolume,\n          threeHourVolume,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return (OWMSnow)instance;
            }
        } catch (Throwable thrown) {
            // Any failure, including JsonDataException and checked reflection exceptions, leaves
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OWMSnow snow) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(snow, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("1h");
        // The "1h" name has already been written; the helper gets the one-hour volume, the shared
        // adapter, the writer and the next key name.
        WeatherLabelRenderer.drawLabel(snow.getOneHourVolume(), this.floatAdapter, writer, "3h");
        this.floatAdapter.toJson(writer, snow.getThreeHourVolume());
        writer.endObject();
    }

    public OWMSnowJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("1h", "3h");
        this.floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "oneHourVolume");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("GeneratedJsonAdapter(");
        builder.append("OWMSnow");
        builder.append(')');
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }
}
