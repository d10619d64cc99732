/*
 * Holds one saved location as a parcelable value: an id, a name, float coordinates, a selection
 * flag, a LocationMode, a photo URL and a country code. writeToParcel and CREATOR move an instance
 * through a Parcel, and they must agree on the order of the fields. The no-argument constructor
 * and the mask constructor fill in defaults and then hand off to the full constructor. Equality is
 * loose: two positions that are close, or two names that match, are enough.
 */
package address;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.LocationMode;

import ads.internal.q7_2;

import text.TextAppender;

import kotlin.text.StringsKt;

public final class Address implements Parcelable {
    public final String countryCode;
    /**
     * isSelected, addressId, locationType and photoUrl can be reassigned after construction, while
     * the other four fields are fixed.
     */
    public boolean isSelected;
    public long addressId;
    public LocationMode locationType;
    public final float latitude;
    public final float longitude;
    public final String name;
    public String photoUrl;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel parcel) {
            q7_2.h(parcel, "parcel");
            // Reads the fields in the exact order writeToParcel writes them: the long id, the
            // name, two floats, an int that becomes the flag (any nonzero value is true), the
            // mode's constant name passed to valueOf, then the photo URL and the country code.
            // Reordering either side shifts every later field.
            return new Address(parcel.readLong(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readInt() != 0, LocationMode.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor that needs special parcel handling.
        return 0;
    }

    public Address() {
        // Mask 255 sets all eight low bits, so every argument here is discarded. The result has id
        // 0, an empty name, 0.0 coordinates, isSelected false, LocationMode.LOCATION, and an empty
        // photo URL and country code.
        this(0, (String) null, 0.0f, 0.0f, false, (LocationMode) null, (String) null, (String) null, 255);
    }

    public Address(long addressId, String name, float latitude, float longitude, boolean isSelected, LocationMode locationType, String photoUrl, String countryCode) {
        q7_2.h(name, "name");
        q7_2.h(locationType, "locationType");
        q7_2.h(photoUrl, "photoUrl");
        q7_2.h(countryCode, "countryCode");
        this.addressId = addressId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isSelected = isSelected;
        this.locationType = locationType;
        this.photoUrl = photoUrl;
        this.countryCode = countryCode;
    }

    // Two addresses are equal when their positions lie within 0.01 of each other or their names match ignoring case.
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Address)) {
            return false;
        }
        // The float difference is widened to double for the comparison. For example, latitudes
        // 10.000 and 10.008 with equal longitudes count as the same place even when the names
        // differ.
        boolean positionMatching = Math.abs(this.latitude - ((Address) other).latitude) <= 0.01 && Math.abs(this.longitude - ((Address) other).longitude) <= 0.01;
        if (positionMatching) {
            return true;
        }
        // Reached only when the positions are apart; the third argument true makes the name
        // comparison ignore case.
        if (StringsKt.equals(this.name, ((Address) other).name, true)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each cast truncates a coordinate toward zero. For example, latitude 48.85 and longitude
        // 2.35 give (217 + 48) * 31 = 8215, plus 2 is 8217, times 31 is 254727. That is added to
        // the name's hash, and int overflow wraps.
        return this.name.hashCode() + ((217 + (int) this.latitude) * 31 + (int) this.longitude) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Address(id=");
        sb.append(this.addressId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", locationType=");
        sb.append(this.locationType);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", countryCode=");
        // The country code and the closing parenthesis go to TextAppender, and its result is the
        // returned string.
        return TextAppender.appendChar(sb, this.countryCode, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        q7_2.h(out, "out");
        out.writeLong(this.addressId);
        out.writeString(this.name);
        out.writeFloat(this.latitude);
        out.writeFloat(this.longitude);
        out.writeInt(this.isSelected ? 1 : 0);
        // Stored by constant name so that CREATOR's valueOf can reverse it; a name that no longer
        // matches a constant makes valueOf throw IllegalArgumentException.
        out.writeString(this.locationType.name());
        out.writeString(this.photoUrl);
        out.writeString(this.countryCode);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public Address(long j, String str, float f, float f2, boolean z, LocationMode locationMode, String str2, String str3, int i) {
        // Bits 1, 2, 4 and 8 reset the id, name, latitude and longitude. Bits 16, 32, 64 and 128
        // reset isSelected, locationType (to LOCATION), photoUrl and countryCode.
        this((i & 1) != 0 ? 0 : j, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? 0.0f : f, (i & 8) != 0 ? 0.0f : f2, (i & 16) != 0 ? false : z, (i & 32) != 0 ? LocationMode.LOCATION : locationMode, (i & 64) != 0 ? "" : str2, (i & 128) != 0 ? "" : str3);
    }
}
