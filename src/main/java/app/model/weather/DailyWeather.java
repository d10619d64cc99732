/*
 * Holds one day's forecast: its time, description, icon URL, max and min temperature, source, wind
 * and optional air quality. It is carried through a Parcel in a fixed layout: the epoch long, two
 * strings, the two Temperature payloads, the source's enum name, the Wind payload, then an int
 * flag followed by an AirQuality payload only when the flag is 1. CREATOR reads exactly that
 * sequence back, so writeToParcel and createFromParcel must change together.
 */
package app.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.valletec.galretor.model.domain.weather.Temperature;

import kotlin.jvm.internal.Intrinsics;

import model.units.WeatherSource;

public final class DailyWeather implements Parcelable {
    public final long epochSeconds;
    public final String description;
    public final String iconUrl;
    public final Temperature max;
    public final Temperature min;
    public final WeatherSource source;
    public final Wind wind;
    public final AirQuality airQuality;
    public static final Creator<DailyWeather> CREATOR = new Creator<DailyWeather>() {
        @Override // android.os.Parcelable.Creator
        public DailyWeather createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The nested CREATOR calls consume the parcel in place, so their order must match
            // writeToParcel. WeatherSource.valueOf throws IllegalArgumentException if the written
            // name is not a current constant. A flag of 0 yields a null airQuality without reading
            // anything further.
            return new DailyWeather(parcel.readLong(), parcel.readString(), parcel.readString(), Temperature.CREATOR.createFromParcel(parcel), Temperature.CREATOR.createFromParcel(parcel), WeatherSource.valueOf(parcel.readString()), Wind.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AirQuality.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public DailyWeather[] newArray(int size) {
            return new DailyWeather[size];
        }
    };

    /**
     * Every argument except airQuality must be non-null; airQuality may be null, and both the
     * parcel layout and hashCode handle that case.
     */
    public DailyWeather(long epochSeconds, String description, String iconUrl, Temperature max, Temperature min, WeatherSource source, Wind wind, AirQuality airQuality) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(max, "max");
        Intrinsics.checkNotNullParameter(min, "min");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(wind, "wind");
        this.epochSeconds = epochSeconds;
        this.description = description;
        this.iconUrl = iconUrl;
        this.max = max;
        this.min = min;
        this.source = source;
        this.wind = wind;
        this.airQuality = airQuality;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyWeather)) {
            return false;
        }
        DailyWeather dailyWeather = (DailyWeather) obj;
        // source is compared by reference, which suits enum constants; the remaining objects are
        // compared through Intrinsics.areEqual.
        if (this.epochSeconds != dailyWeather.epochSeconds || !Intrinsics.areEqual(this.description, dailyWeather.description) || !Intrinsics.areEqual(this.iconUrl, dailyWeather.iconUrl) || !Intrinsics.areEqual(this.max, dailyWeather.max) || !Intrinsics.areEqual(this.min, dailyWeather.min) || this.source != dailyWeather.source || !Intrinsics.areEqual(this.wind, dailyWeather.wind) || !Intrinsics.areEqual(this.airQuality, dailyWeather.airQuality)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The chain runs epochSeconds, description, iconUrl, max, min, source, wind, airQuality,
        // multiplying by 31 between steps. The source term is an enum identity hash, so the result
        // is not stable across process runs.
        int textHash = (this.iconUrl.hashCode() + (this.description.hashCode() + (int) (this.epochSeconds ^ (this.epochSeconds >>> 32)) * 31) * 31) * 31;
        int hashCode = (this.min.hashCode() + ((this.max.hashCode() + textHash) * 31)) * 31;
        int hashCode2 = (this.wind.hashCode() + ((this.source.hashCode() + hashCode) * 31)) * 31;
        AirQuality airQuality = this.airQuality;
        // A null airQuality adds 0, so two instances that differ only by both having null air
        // quality hash alike.
        return hashCode2 + (airQuality == null ? 0 : airQuality.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DailyWeather(epochSeconds=");
        builder.append(this.epochSeconds);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", max=");
        builder.append(this.max);
        builder.append(", min=");
        builder.append(this.min);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", wind=");
        builder.append(this.wind);
        builder.append(", airQuality=");
        builder.append(this.airQuality);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.epochSeconds);
        parcel.writeString(this.description);
        parcel.writeString(this.iconUrl);
        this.max.writeToParcel(parcel, flags);
        this.min.writeToParcel(parcel, flags);
        // The source is stored by its name rather than its ordinal, so reordering the enum's
        // constants does not change what a parcel decodes to.
        parcel.writeString(this.source.name());
        this.wind.writeToParcel(parcel, flags);
        AirQuality airQuality = this.airQuality;
        // Example: a null airQuality writes only the int 0, and the reader stops there; otherwise
        // it writes 1 followed by the three AirQuality ints.
        if (airQuality == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        airQuality.writeToParcel(parcel, flags);
    }
}
