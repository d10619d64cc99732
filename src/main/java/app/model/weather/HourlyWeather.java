/*
 * Describes one hourly forecast slot: temperature, description text, icon URL, timestamp, a Wind
 * and an optional precipitation value. The constructor rejects null for every reference argument
 * except precipitation. equals, hashCode and toString cover all six fields.
 */
package app.model.weather;

import com.valletec.galretor.model.domain.weather.Temperature;

import app.util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Weather for an hour slot
 * @property iconUrl URL to icon image
 * @property precipitation chance of precipitation, may be null
 */
public final class HourlyWeather {
    public final Temperature temp;
    public final String description;
    public final String iconUrl;
    public final long epochSeconds;
    public final Wind wind;
    /**
     * precipitation is boxed so it can be null, and both equals and hashCode allow for that null.
     */
    public final Integer precipitation;

    public HourlyWeather(Temperature temp, String description, String iconUrl, long epochSeconds, Wind wind, Integer precipitation) {
        Intrinsics.checkNotNullParameter(temp, "temp");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(wind, "wind");
        this.temp = temp;
        this.description = description;
        this.iconUrl = iconUrl;
        this.epochSeconds = epochSeconds;
        this.wind = wind;
        this.precipitation = precipitation;
    }

    /**
     * Fields are checked in declaration order, stopping at the first difference. precipitation
     * goes through Intrinsics.areEqual, so two nulls are equal and two boxed Integers compare by
     * value, not identity.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyWeather)) {
            return false;
        }
        HourlyWeather o = (HourlyWeather) other;

        if (!Intrinsics.areEqual(this.temp, o.temp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, o.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, o.iconUrl)) {
            return false;
        }
        if (this.epochSeconds != o.epochSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wind, o.wind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precipitation, o.precipitation)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // temp and wind are hashed without a null check because the constructor already rejects
        // null for both.
        int result = temp.hashCode();
        result = HashHelper.combineHash(description, 31 * result, 31);
        result = HashHelper.combineHash(iconUrl, result, 31);
        // The timestamp is reduced to an int by XOR-ing its upper 32 bits into the lower 32. For
        // example, epochSeconds 2^32 + 7 gives 7 ^ 1 = 6.
        result = result + (int)(epochSeconds ^ (epochSeconds >>> 32));
        result = 31 * result + wind.hashCode();
        // A null precipitation contributes 0.
        result = 31 * result + (precipitation == null ? 0 : precipitation.hashCode());

        return result;
    }

    public String toString() {
        StringBuilder local = new StringBuilder("HourlyWeather(temp=");
        local.append(temp);
        local.append(", description=");
        local.append(description);
        local.append(", iconUrl=");
        local.append(iconUrl);
        local.append(", epochSeconds=");
        local.append(epochSeconds);
        local.append(", wind=");
        local.append(wind);
        local.append(", precipitation=");
        local.append(precipitation);

        local.append(')');
        return local.toString();
    }
}
