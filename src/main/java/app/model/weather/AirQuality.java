/*
 * Holds an air-quality reading as three ints, a value plus two resource ids for its description
 * and color, and carries it through a Parcel. writeToParcel and CREATOR must keep the same order,
 * value then descriptionRes then colorRes, or a read will swap the fields.
 */
package app.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AirQuality implements Parcelable {
    public final int value;
    public final int descriptionRes;
    public final int colorRes;
    public static final Creator<AirQuality> CREATOR = new Creator<AirQuality>() {
        @Override // android.os.Parcelable.Creator
        public AirQuality createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readInt calls line up with the
            // three writeInt calls in writeToParcel.
            return new AirQuality(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public AirQuality[] newArray(int size) {
            return new AirQuality[size];
        }
    };

    public AirQuality(int value, int descriptionRes, int colorRes) {
        this.value = value;
        this.descriptionRes = descriptionRes;
        this.colorRes = colorRes;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AirQuality)) {
            return false;
        }
        AirQuality airQuality = (AirQuality) obj;
        // Two instances are equal only when all three ints match, the same fields that hashCode
        // mixes.
        if (this.value != airQuality.value || this.descriptionRes != airQuality.descriptionRes || this.colorRes != airQuality.colorRes) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31; for value 2, descriptionRes
        // 10 and colorRes 5 this gives (2*31+10)*31+5 = 2237.
        return (((this.value * 31) + this.descriptionRes) * 31) + this.colorRes;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AirQuality(value=");
        builder.append(this.value);
        builder.append(", descriptionRes=");
        builder.append(this.descriptionRes);
        builder.append(", colorRes=");
        builder.append(this.colorRes);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.value);
        parcel.writeInt(this.descriptionRes);
        parcel.writeInt(this.colorRes);
    }
}
