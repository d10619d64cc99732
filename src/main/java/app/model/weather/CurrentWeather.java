/*
 * Holds a snapshot of current conditions: temperatures, wind, condition type, day flag, sun times,
 * humidity, cloud cover, plus optional air quality, dew point and UV data. Unlike the other
 * weather models it is not Parcelable. The constructor takes an extra int, defaultsMask, that is
 * consulted only for three of the optional fields, and equals, hashCode and toString each cover
 * all eighteen stored fields.
 */
package app.model.weather;

import com.valletec.galretor.model.domain.weather.Temperature;

import kotlin.jvm.internal.Intrinsics;

import app.model.type.WeatherCondition;

public final class CurrentWeather {
    public final long epochSeconds;
    public final Temperature temp;
    public final Temperature feelsLike;
    public final Temperature high;
    public final Temperature low;
    public final String description;
    public final String iconUrl;
    public final Wind wind;
    public final WeatherCondition weatherType;
    public final boolean isDayTime;
    public final long sunrise;
    public final long sunset;
    public final int humidity;
    public final int cloudCover;
    public final AirQuality airQuality;
    public final Temperature dewPoint;
    public final UVIndex uvIndex;
    public final String uvIndexText;

    /**
     * Only description, iconUrl and weatherType are null-checked. temp, feelsLike, high, low and
     * wind are stored as given, but hashCode calls hashCode on them directly, so they must be
     * non-null before the object is hashed.
     */
    public CurrentWeather(long epochSeconds, Temperature temp, Temperature feelsLike, Temperature high, Temperature low, String description, String iconUrl, Wind wind, WeatherCondition weatherType, boolean isDayTime, long sunrise, long sunset, int humidity, int cloudCover, AirQuality airQuality, Temperature dewPoint, UVIndex uvIndex, String uvIndexText, int defaultsMask) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(weatherType, "weatherType");
        this.epochSeconds = epochSeconds;
        this.temp = temp;
        this.feelsLike = feelsLike;
        this.high = high;
        this.low = low;
        this.description = description;
        this.iconUrl = iconUrl;
        this.wind = wind;
        this.weatherType = weatherType;
        this.isDayTime = isDayTime;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.humidity = humidity;
        this.cloudCover = cloudCover;
        // Bits of defaultsMask mark the optional values that fall back to null.
        this.airQuality = (defaultsMask & 0x4000) != 0 ? null : airQuality;
        this.dewPoint = (defaultsMask & 0x8000) != 0 ? null : dewPoint;
        this.uvIndex = (defaultsMask & 0x10000) != 0 ? null : uvIndex;
        this.uvIndexText = uvIndexText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentWeather)) {
            return false;
        }
        CurrentWeather currentWeather = (CurrentWeather) obj;
        // weatherType is compared by reference, which is exact for enum constants. The nullable
        // fields go through Intrinsics.areEqual, so two nulls count as equal.
        if (this.epochSeconds != currentWeather.epochSeconds || !Intrinsics.areEqual(this.temp, currentWeather.temp) || !Intrinsics.areEqual(this.feelsLike, currentWeather.feelsLike) || !Intrinsics.areEqual(this.high, currentWeather.high) || !Intrinsics.areEqual(this.low, currentWeather.low) || !Intrinsics.areEqual(this.description, currentWeather.description) || !Intrinsics.areEqual(this.iconUrl, currentWeather.iconUrl) || !Intrinsics.areEqual(this.wind, currentWeather.wind) || this.weatherType != currentWeather.weatherType || this.isDayTime != currentWeather.isDayTime || this.sunrise != currentWeather.sunrise || this.sunset != currentWeather.sunset || this.humidity != currentWeather.humidity || this.cloudCover != currentWeather.cloudCover || !Intrinsics.areEqual(this.airQuality, currentWeather.airQuality) || !Intrinsics.areEqual(this.dewPoint, currentWeather.dewPoint) || !Intrinsics.areEqual(this.uvIndex, currentWeather.uvIndex) || !Intrinsics.areEqual(this.uvIndexText, currentWeather.uvIndexText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The chain follows field order: epochSeconds, temp, feelsLike, high, low, description,
        // iconUrl, wind, weatherType, isDayTime, sunrise, sunset, humidity, cloudCover, then the
        // four nullable fields, multiplying by 31 between steps.
        int epochHash = (int) (this.epochSeconds ^ (this.epochSeconds >>> 32)) * 31;
        int otherHash = 0;
        int hashCode = (epochHash + this.temp.hashCode()) * 31;
        int hashCode2 = (hashCode + this.feelsLike.hashCode()) * 31;
        int hashCode3 = (hashCode2 + this.high.hashCode()) * 31;
        int hashCode4 = (this.wind.hashCode() + (this.iconUrl.hashCode() + (this.description.hashCode() + (hashCode3 + this.low.hashCode()) * 31) * 31) * 31) * 31;
        // An enum's hashCode is its identity hash, so this total can change from one process run
        // to the next and should not be stored.
        int hashCode5 = (hashCode4 + this.weatherType.hashCode()) * 31;
        // The boolean adds 1 when true and 0 when false.
        int dayTimeHash = this.isDayTime ? 1 : 0;
        // sunrise and sunset are folded like the epoch, (int)(x ^ (x >>> 32)), before humidity and
        // cloudCover are added as plain ints.
        int hashCode6 = ((((((int) (this.sunset ^ (this.sunset >>> 32)) + (((int) (this.sunrise ^ (this.sunrise >>> 32)) + ((hashCode5 + dayTimeHash) * 31)) * 31)) * 31) + this.humidity) * 31) + this.cloudCover) * 31;
        AirQuality airQuality = this.airQuality;
        // From here on, a null field adds 0, which keeps hashCode consistent with equals treating
        // two nulls as equal.
        int hashCode7 = (hashCode6 + (airQuality == null ? 0 : airQuality.hashCode())) * 31;
        Temperature dewPoint = this.dewPoint;
        int hashCode8 = (hashCode7 + (dewPoint == null ? 0 : dewPoint.hashCode())) * 31;
        UVIndex uvIndex = this.uvIndex;
        int hashCode9 = (hashCode8 + (uvIndex == null ? 0 : uvIndex.hashCode())) * 31;
        String uvIndexText = this.uvIndexText;
        if (uvIndexText != null) {
            otherHash = uvIndexText.hashCode();
        }
        return hashCode9 + otherHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CurrentWeather(epochSeconds=");
        builder.append(this.epochSeconds);
        builder.append(", temp=");
        builder.append(this.temp);
        builder.append(", feelsLike=");
        builder.append(this.feelsLike);
        builder.append(", high=");
        builder.append(this.high);
        builder.append(", low=");
        builder.append(this.low);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", wind=");
        builder.append(this.wind);
        builder.append(", weatherType=");
        builder.append(this.weatherType);
        builder.append(", isDayTime=");
        builder.append(this.isDayTime);
        builder.append(", sunrise=");
        builder.append(this.sunrise);
        builder.append(", sunset=");
        builder.append(this.sunset);
        builder.append(", humidity=");
        builder.append(this.humidity);
        builder.append(", cloudCover=");
        builder.append(this.cloudCover);
        builder.append(", airQuality=");
        builder.append(this.airQuality);
        builder.append(", dewPoint=");
        builder.append(this.dewPoint);
        builder.append(", uvIndex=");
        builder.append(this.uvIndex);
        builder.append(", uvIndexText=");
        builder.append((Object) this.uvIndexText);
        builder.append(')');
        return builder.toString();
    }
}
