package app.model.weather;

import output.Serializer;
import output.TextTarget;

public final class WeatherLabelRenderer {

    /**
     * The value is written to target before the text.
     */
    public static void drawLabel(float value, Serializer serializer, TextTarget target, String text) {
        serializer.writeValue(target, value);
        target.writeText(text);
    }
}
