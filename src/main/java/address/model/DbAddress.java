/*
 * Holds one stored address row: id, name, coordinates, a selection flag and a country code.
 * Equality, hashing and the string form are all derived from these six fields.
 */
package address.model;

import ads.internal.Intrinsics;

import app.util.HashHelper;

import text.TextAppender;

public final class DbAddress {

    /**
     * id and isSelected are mutable and the other fields are final, so only these two can change
     * after construction.
     */
    public long id;
    public final String name;
    public final float latitude;
    public final float longitude;
    public boolean isSelected;
    public final String countryCode;

    /**
     * Uses empty strings rather than null because the main constructor passes name and countryCode
     * to not-null checks. The id of 0 is what the insert statement turns into NULL.
     */
    public DbAddress() {
        this(0L ,"", 0f, 0f, false, "");
    }

    public DbAddress(long id, String name, float latitude, float longitude, boolean isSelected, String countryCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isSelected = isSelected;
        this.countryCode = countryCode;
    }


    // Overrides the equals method for custom equality check.
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbAddress)) {
            return false;
        }
        DbAddress other = (DbAddress) obj;
            if(id != other.id){return false;}
            if(!Intrinsics.areEqual(name,other.name)){return false;}
            return !Intrinsics.areEqual(latitude,other.latitude)?false:(!Intrinsics.areEqual(longitude,other.longitude) ? false:(isSelected != other.isSelected?false:Intrinsics.areEqual(countryCode,other.countryCode)));

    }

    // hashCode is overridden to generate a hash code based on the object's fields.
    public int hashCode() {

            int hashCode = ((((((HashHelper.combineHash(name,(((int)(id^(id>>>32)))*31), 31) + Float.floatToIntBits(this.latitude))
                   * 31 ) + Float.floatToIntBits(this.longitude)) * 31) + (this.isSelected ? 1:0))*31) + this.countryCode.hashCode();
            return hashCode;

    }


    // Returns a string representation of this object.
    public String toString() {
        return TextAppender.appendChar(new StringBuilder("DBAddress(id=").append(this.id).append(", name=").
                append(this.name).append(", latitude=").append(this.latitude).
            append(", longitude=").append(this.longitude).append(", isSelected=").append(this.isSelected).
            append(", countryCode="), this.countryCode,')');

    }
}
