/*
 * Holds a speed value tagged with its UnitSystem, converts it between metric and imperial, and
 * lets it pass through an Android Parcel. writeToParcel writes the float and then the unit name.
 * SpeedCreator reads them back in that same order, so the two must change together.
 */
package app.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.Intrinsics;
import model.units.UnitSystem;

/**
 * Represents a wind or weather speed value
 */
public final class Speed implements Parcelable {
    public final float value;
    public final UnitSystem units;

    public static final Creator<Speed> CREATOR = new SpeedCreator();

    // Bit 2 of mask selects the imperial default instead of the given units
    public Speed(float value, UnitSystem units, int mask) {
        // With mask 3, 3 & 2 is 2, so units becomes IMPERIAL whatever was passed, even null. With
        // mask 1, the given units are kept.
        UnitSystem resolvedUnits = (mask & 2) != 0 ? UnitSystem.IMPERIAL:units;
        Intrinsics.checkNotNullParameter(resolvedUnits, "units");
        this.value = value;
        this.units = resolvedUnits;
    }

    public Speed(float value, UnitSystem units) {
        Intrinsics.checkNotNullParameter(units, "units");
        this.value = value;
        this.units = units;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeFloat(this.value);
        out.writeString(this.units.name());
    }

    // 1 m/s is 2.23694 mph
    public final float convertTo(UnitSystem units) {
        Intrinsics.checkNotNullParameter(units, "units");
        // Only the IMPERIAL-to-METRIC and METRIC-to-IMPERIAL pairs change the number; any other
        // pairing, including the same system, returns value unchanged. For example, 10 METRIC to
        // IMPERIAL gives 22.3694, and converting back gives about 10.
        if (this.units == UnitSystem.IMPERIAL && units == UnitSystem.METRIC) {
            return this.value / 2.23694F;
        } else {
            return this.units == UnitSystem.METRIC && units == UnitSystem.IMPERIAL ? this.value * 2.23694F:this.value;
        }
    }

    public boolean equals(Object other) {
        if(this == other){ return true;}
        if (!(other instanceof Speed)){return false;}

        Speed o = (Speed)other;

        if (!Intrinsics.areEqual(value, o.value)) { return false;}
        if(this.units != o.units){ return false;}

        return true;
    }

    public int hashCode() {
        // The hash uses the float's raw bit pattern, so it follows the exact stored value.
        int result = Float.floatToIntBits(value);
        return result * 31 + units.hashCode();
    }

    public String toString() {
        StringBuilder local = new StringBuilder("Speed(value=");
        local.append(value);
        local.append(", units=");
        local.append(units);
        local.append(')');
        return local.toString();
    }

    static class SpeedCreator implements Creator<Speed> {
        public Speed createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The float must be read before the string to match the order writeToParcel wrote
            // them. valueOf then receives the unit name written there.
            Speed local = new Speed(
                parcel.readFloat(),
                UnitSystem.valueOf(parcel.readString())
            );

            return local;
        }

        public Speed[] newArray(int size) {return new Speed[size];}
    }
}
