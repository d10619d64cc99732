/*
 * Holds the readings for one day or night period: two temperatures, a description, a precipitation
 * chance, a condition and a day-time flag, all fixed at construction. equals, hashCode and
 * toString treat all six fields as the object's value. Two instances built from the same inputs
 * compare equal and hash alike.
 */
package app.model.weather;

import app.model.type.WeatherCondition;
import com.valletec.galretor.model.domain.weather.Temperature;

import app.util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Weather information for a day or night period
 * @property temp Temperature
 * @property feelsLike feels like temperature
 * @property precipitationProbability chance of precipitation
 */
public final class DayNightWeather {
    public final Temperature temp;
    public final Temperature feelsLike;
    public final String description;
    public final int precipitationProbability;
    public final WeatherCondition weatherType;
    public final boolean isDayTime;

    public DayNightWeather(Temperature temp, Temperature feelsLike, String description, int precipitationProbability, WeatherCondition weatherType, boolean isDayTime) {
        // Only description and weatherType are rejected when null; temp and feelsLike are stored
        // unchecked and may be null.
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(weatherType, "weatherType");
        this.temp = temp;
        this.feelsLike = feelsLike;
        this.description = description;
        this.precipitationProbability = precipitationProbability;
        this.weatherType = weatherType;
        this.isDayTime = isDayTime;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal, which matters for temp and feelsLike because
     * the constructor lets them be null.
     */
    public boolean equals(Object other) {
        if (this == other) {return true;}
        if (!(other instanceof DayNightWeather)){return false;}

        DayNightWeather o = (DayNightWeather) other;

        if (!Intrinsics.areEqual(this.temp, o.temp)) { return false;}
        if (!Intrinsics.areEqual(this.feelsLike, o.feelsLike)) { return false;}
        if (!Intrinsics.areEqual(this.description, o.description)) { return false;}
        if (this.precipitationProbability != o.precipitationProbability) { return false;}
        // weatherType is compared by reference with != rather than through equals.
        if (this.weatherType != o.weatherType) { return false;}
        if (this.isDayTime != o.isDayTime) { return false;}

        return true;
    }

    public int hashCode() {
        // temp and feelsLike fall back to 0 when null, matching the nulls the constructor accepts.
        // weatherType is hashed directly because the constructor rejects a null one.
        int result = temp == null ? 0 : temp.hashCode();
        result = 31 * result + (feelsLike == null ? 0 : feelsLike.hashCode());
        result = HashHelper.combineHash(description, 31 * result, 31);
        result = result + precipitationProbability;
        result = 31 * result + weatherType.hashCode();
        // The flag adds 1 when true and 0 when false. If r is the running value, two otherwise
        // equal objects hash to 31·r+1 and 31·r.
        result = 31 * result + (isDayTime == true ? 1 : 0);

        return result;
    }

    public String toString() {
        StringBuilder local = new StringBuilder("DayNightWeather(temp=");
        local.append(temp);
        local.append(", feelsLike=");
        local.append(feelsLike);
        local.append(", description=");
        local.append(description);
        local.append(", precipitationProbability=");
        local.append(precipitationProbability);
        local.append(", weatherType=");
        local.append(weatherType);
        local.append(", isDayTime=");
        local.append(isDayTime);

        local.append(')');
        return local.toString();
    }
}
