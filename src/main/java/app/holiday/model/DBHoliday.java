/*
 * Holds one holiday row as read from and written to the holiday table, with value equality over
 * all six fields.
 */
package app.holiday.model;

import kotlin.jvm.internal.Intrinsics;

public final class DBHoliday {
    public final String country;
    public final String date;

    public final String description;

    /**
     * The only mutable field, and it takes part in equals and hashCode, so changing it on an
     * object held in a hash-based set or map leaves it under its old hash.
     */
    public long id;
    public final String name;
    public final int year;

    public DBHoliday() {
        // Mask 63 is binary 111111, setting all six bits, so this gives id 0, empty name,
        // description, country and date strings, and year 0.
        this(0L, null, null, null, null, 0, 63);
    }

    public DBHoliday(long id,String name,String description,String country,String date,int year) {
        this.id =id;
        this.name = name;
        this.description = description;
        this.country = country;
        this.date = date;
        this.year = year;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public DBHoliday(long id, String name, String description, String country, String date, int year, int defaultsMask) {
        // Bits are 1 id, 2 name, 4 description, 8 country, 0x10 date, 0x20 year; mask 0x12, for
        // example, blanks name and date and keeps the other four arguments.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? "" : description,
                (defaultsMask & 8) != 0 ? "" : country, (defaultsMask & 0x10) == 0 ? date : "", (defaultsMask & 0x20) != 0 ? 0 : year);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DBHoliday)) {
            return false;
        }
        DBHoliday other = (DBHoliday) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return year == other.year;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the high and low halves of the 64-bit id into an int, then mixes in each field
        // with multiplier 31; year is added last without a further multiply.
        int result = (int) (id ^ id >>> 32) * 31;
        result = (result + name.hashCode()) * 31;
        result = (result + description.hashCode()) * 31;
        result = (result + country.hashCode()) * 31;
        return (result + date.hashCode()) * 31 + year;
    }

    @Override
    public String toString() {
        return new StringBuilder("DBHoliday(id=").append(id).append(", name=").append(name)
                .append(", description=").append(description).append(", country=").append(country).append(", date=").append(date)
                .append(", year=").append(year).append(')').toString();
    }
}
