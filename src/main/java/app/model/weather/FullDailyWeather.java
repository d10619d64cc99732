/*
 * Bundles one day's forecast: a timestamp, separate DayNightWeather values for day and night,
 * sunrise and sunset times, cloud cover, a Wind, and optional AirQuality and UVIndex. The
 * constructor stores every argument as given, with no null checks. equals, hashCode and toString
 * treat all nine fields as the object's value, and nested objects are compared and hashed through
 * their own equals and hashCode.
 */
package app.model.weather;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full weather info for a day
 * @property dayWeather daylight hours only
 * @property nightWeather night hours only
 * @property sunrise epochSeconds sunrise time
 * @property sunset epochSeconds sunset time
 * @property cloudCover total cloud coverage
 * @property wind speed and direction
 * @property airQuality may be null
 */
public final class FullDailyWeather {
    /**
     * epochSeconds is stored as a plain long and compared with !=, like sunrise and sunset.
     * Nothing in this class checks how the three values relate, for example that sunrise comes
     * before sunset.
     */
    public final long epochSeconds;
    public final DayNightWeather dayWeather;
    public final DayNightWeather nightWeather;
    public final long sunrise;
    public final long sunset;
    public final int cloudCover;
    public final Wind wind;
    public final AirQuality airQuality;
    public final UVIndex uvIndex;

    public FullDailyWeather(long epochSeconds, DayNightWeather dayWeather, DayNightWeather nightWeather, long sunrise, long sunset, int cloudCover, Wind wind, AirQuality airQuality, UVIndex uvIndex) {
        this.epochSeconds = epochSeconds;
        this.dayWeather = dayWeather;
        this.nightWeather = nightWeather;
        this.sunrise = sunrise;

        this.sunset = sunset;
        this.cloudCover = cloudCover;
        this.wind = wind;
        this.airQuality = airQuality;
        this.uvIndex = uvIndex;
    }

    /**
     * Primitive fields are compared directly and object fields through Intrinsics.areEqual.
     * areEqual returns true when both sides are null, so equals accepts nulls in any reference
     * field.
     */
    public boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (!(other instanceof FullDailyWeather)) {
            return false;
        }
        FullDailyWeather o = (FullDailyWeather) other;

        if (this.epochSeconds != o.epochSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayWeather, o.dayWeather)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nightWeather, o.nightWeather)) {
            return false;
        }
        if (this.sunrise != o.sunrise) {
            return false;
        }
        if (this.sunset != o.sunset) {
            return false;
        }
        if (this.cloudCover != o.cloudCover) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wind, o.wind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airQuality, o.airQuality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uvIndex, o.uvIndex)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high 32 bits onto its low 32, as
        // Long.hashCode does. For example, 2^32 + 5 gives 5 ^ 1 = 4.
        int result = (int) (epochSeconds ^ (epochSeconds >>> 32));
        // dayWeather, nightWeather and wind are hashed directly, so hashCode needs all three to be
        // non-null. airQuality and uvIndex are null-guarded and contribute 0 when absent.
        result = 31 * result + dayWeather.hashCode();
        result = 31 * result + nightWeather.hashCode();
        result = 31 * result + (int) (sunrise ^ (sunrise >>> 32));
        result = 31 * result + (int) (sunset ^ (sunset >>> 32));
        result = 31 * result + cloudCover;
        result = 31 * result + wind.hashCode();
        result = 31 * result + (airQuality == null ? 0 : airQuality.hashCode());
        result = 31 * result + (uvIndex != null ? uvIndex.hashCode() : 0);

        return result;
    }

    public String toString() {
        StringBuilder local = new StringBuilder("FullDailyWeather(epochSeconds=");
        local.append(epochSeconds);
        local.append(", dayWeather=");
        local.append(dayWeather);
        local.append(", nightWeather=");
        local.append(nightWeather);
        local.append(", sunrise=");
        local.append(sunrise);
        local.append(", sunset=");
        local.append(sunset);
        local.append(", cloudCover=");
        local.append(cloudCover);
        local.append(", wind=");
        local.append(wind);
        local.append(", airQuality=");
        local.append(airQuality);
        local.append(", uvIndex=");
        local.append(uvIndex);

        local.append(')');
        return local.toString();
    }
}
