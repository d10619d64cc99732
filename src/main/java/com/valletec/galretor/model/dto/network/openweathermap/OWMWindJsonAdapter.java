/*
 * Translates between the JSON object {"speed", "deg"} and an OWMWind value with a float speed and
 * an int direction. Unlike the other adapters, it keeps one adapter per field type. fromJson marks
 * each key it reads in a bit mask, then builds the value either directly or through a cached
 * reflective defaults constructor when a key was absent. toJson writes the speed under "speed" and
 * then hands the direction to a helper.
 */
package com.valletec.galretor.model.dto.network.openweathermap;

import java.lang.reflect.Constructor;
import java.util.Objects;

import ads.IntWriter;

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
public final class OWMWindJsonAdapter extends JsonAdapter<OWMWind> {
    /**
     * "speed" is index 0 and "deg" index 1, the labels in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Float> speedAdapter;

    /**
     * Adapter for primitive int, used only for the "deg" field.
     */
    public final JsonAdapter<Integer> degreesAdapter;

    /**
     * Cached defaults constructor, set on the first incomplete object; volatile makes the stored
     * reference visible to other threads.
     */
    public volatile Constructor<OWMWind> constructorRef;

    @Override
    public OWMWind fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Float speed = 0.0f;
            Integer degrees = 0;
            // Bit 0 tracks "speed" and bit 1 tracks "deg"; all bits start set.
            int mask0 = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        // Any other key is skipped with its value.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        speed = this.speedAdapter.fromJson(reader);
                        if (speed == null) {
                            throw Util.unexpectedNull("speed", "speed", reader);
                        }
                        mask0 &= -2;
                        continue;
                    }
                    case 1: {
                        degrees = this.degreesAdapter.fromJson(reader);
                        // A null "deg" is rejected; the error names both "degrees" and "deg".
                        if (degrees == null) {
                            throw Util.unexpectedNull("degrees", "deg", reader);
                        }
                        // -3 clears bit 1 only, so a repeated "deg" just replaces the value.
                        mask0 &= -3;
                        continue;
                    }
                    default: {
                    }
                }
            }
            reader.endObject();
            // Both keys present gives -4. Example: only "speed" gives -2, so degrees comes from
            // the constructor default; an empty object gives -1.
            if (mask0 == -4) {
                // The direct path unboxes degrees for the int parameter.
                return new OWMWind(speed, degrees.intValue());
            } else {
                // Missing properties are filled in by the constructor's defaults, selected by the mask
                Constructor<OWMWind> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is float, int, the int mask, then the marker type; this
                    // matches speed and degrees.
                    constructor = OWMWind.class.getDeclaredConstructor(Float.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "OWMWind::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                }
                // The boxed values are unboxed by reflection to fit the primitive parameters; the
                // null fills the marker slot.
                Object instance = constructor.newInstance(speed, degrees, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          speed,\n          degrees,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return (OWMWind)instance;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OWMWind wind) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null wind value throws NullPointerException unless the adapter is wrapped with
        // nullSafe().
        Objects.requireNonNull(wind, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("speed");
        // Gets the speed, its adapter, the writer and the next key, "deg".
        WeatherLabelRenderer.drawLabel(wind.getSpeed(), this.speedAdapter, writer, "deg");
        // Passes the direction value with the int adapter and the writer.
        IntWriter.writeInt(wind.getDegrees(), this.degreesAdapter, writer);
    }

    public OWMWindJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("speed", "deg");
        Class cls = Float.TYPE;
        // The same empty qualifier set serves both lookups.
        EmptySet annotations = EmptySet.INSTANCE;
        this.speedAdapter = moshi.adapter(cls, annotations, "speed");
        this.degreesAdapter = moshi.adapter(Integer.TYPE, annotations, "degrees");
    }

    @Override
    public String toString() {
        // Initial size only; the output is "GeneratedJsonAdapter(OWMWind)".
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(");
        builder.append("OWMWind");
        builder.append(')');
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape fromJson undeclared.
        throw (T) thrown;
    }
}
