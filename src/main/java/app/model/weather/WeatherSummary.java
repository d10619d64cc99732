/*
 * Pairs two optional forecast strings, a minute forecast and a daily one, as an immutable value.
 * Equality, hashing and the string form cover both.
 */
package app.model.weather;

import text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherSummary {
    public final String minuteForecast;
    public final String dailyForecast;

    public WeatherSummary(String minuteForecast, String dailyForecast) {
        this.minuteForecast = minuteForecast;
        this.dailyForecast = dailyForecast;
    }

    /**
     * Both strings go through Intrinsics.areEqual, so two summaries with null in the same field
     * are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherSummary)) {
            return false;
        }

        WeatherSummary o = (WeatherSummary) other;

        if (!Intrinsics.areEqual(this.minuteForecast, o.minuteForecast)){
            return false;
        }

        if (!Intrinsics.areEqual(this.dailyForecast, o.dailyForecast)){
            return false;
        }

        return true;
    }

    /**
     * The result is the daily hash plus 31 times the minute hash. With both fields null it is 0,
     * and with only dailyForecast set it is that string's own hashCode.
     */
    public int hashCode() {
        // hashCode counts a null string as 0, so hashing accepts null just as equals does.
        return (this.dailyForecast == null ? 0 : this.dailyForecast.hashCode())
                + (this.minuteForecast == null ? 0 : this.minuteForecast.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WeatherSummary(minuteForecast=");
        sb.append(this.minuteForecast);
        sb.append(", dailyForecast=");
        return TextAppender.appendChar(sb, this.dailyForecast, ')');
    }
}
