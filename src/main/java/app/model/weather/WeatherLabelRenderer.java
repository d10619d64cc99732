/*
 * Writes a float through the given Moshi JsonAdapter into the JsonWriter, then writes text as a
 * property name.
 */
package app.model.weather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class WeatherLabelRenderer {

    public static void drawLabel(float value, JsonAdapter serializer, JsonWriter target, String text) throws java.io.IOException {
        serializer.toJson(target, value);
        target.name(text);
    }
}
