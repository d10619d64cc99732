/*
 * Reads and writes the JSON object {"min", "max"} as an OWMTemp value with two floats. While
 * reading, each recognised key stores its value and clears its bit in mask0, and unknown keys are
 * skipped. The final mask decides between the plain constructor and a reflective defaults
 * constructor that fills the absent fields. That constructor is cached in constructorRef. Writing
 * emits "min" then "max" through the same float adapter.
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
public final class OWMTempJsonAdapter extends JsonAdapter<OWMTemp> {
    /**
     * Index 0 is "min" and index 1 is "max", matching the switch cases below.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Float> floatAdapter;

    /**
     * Looked up only when an object is missing a key, then kept for later reads.
     */
    public volatile Constructor<OWMTemp> constructorRef;

    @Override
    public OWMTemp fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Dummy values, replaced by the constructor defaults for any key whose bit stays set.
            Float min = 0.0f;
            Float max = 0.0f;
            // -1 has every bit set; bit 0 tracks "min" and bit 1 tracks "max".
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
                        min = this.floatAdapter.fromJson(reader);
                        // JSON null for "min" throws a JsonDataException that names the property
                        // and key.
                        if (min == null) {
                            throw Util.unexpectedNull("min", "min", reader);
                        }
                        // -2 clears bit 0, so a second "min" changes only the value.
                        mask0 &= -2;
                        continue;
                    }
                    case 1: {
                        max = this.floatAdapter.fromJson(reader);
                        if (max == null) {
                            throw Util.unexpectedNull("max", "max", reader);
                        }
                        mask0 &= -3;
                        continue;
                    }
                    default: {
                    }
                }
            }
            reader.endObject();
            // Example: {"max": 5} leaves mask0 at -1 & -3 = -3, so min is defaulted through the
            // else branch; {} leaves -1 and defaults both.
            if (mask0 == -4) {
                return new OWMTemp(min, max);
            } else {
                // Missing properties are filled in by the constructor's defaults, selected by the mask
                Constructor<OWMTemp> constructor = this.constructorRef;
                if (constructor == null) {
                    // Looks up the constructor with two floats, an int mask and the marker type.
                    constructor = OWMTemp.class.getDeclaredConstructor(Float.TYPE, Float.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "OWMTemp::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                }
                // The null fills the marker argument.
                Object instance = constructor.newInstance(min, max, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          min,\n          max,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return (OWMTemp)instance;
            }
        } catch (Throwable thrown) {
            // Rethrows reflection and parsing failures unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OWMTemp temp) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null temperature throws here unless the adapter is wrapped with nullSafe().
        Objects.requireNonNull(temp, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("min");
        // The helper gets the min value, the adapter, the writer and the following key, "max".
        WeatherLabelRenderer.drawLabel(temp.getMin(), this.floatAdapter, writer, "max");
        this.floatAdapter.toJson(writer, temp.getMax());
        writer.endObject();
    }

    public OWMTempJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("min", "max");
        // Primitive float adapter with no qualifiers; "min" is the name passed for error
        // reporting.
        this.floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "min");
    }

    @Override
    public String toString() {
        // Capacity is a hint only; the builder grows to hold "GeneratedJsonAdapter(OWMTemp)".
        StringBuilder builder = new StringBuilder(28);
        builder.append("GeneratedJsonAdapter(");
        builder.append("OWMTemp");
        builder.append(')');
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast hides checked exceptions from the compiler; callers throw the returned
        // value only for flow analysis.
        throw (T) thrown;
    }
}
