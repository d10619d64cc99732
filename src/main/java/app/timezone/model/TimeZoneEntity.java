/*
 * Row of the timezone table, holding a mutable id plus fixed latitude, longitude and optional zone
 * name. Equality, hashing and text form all cover the same four fields.
 */
package app.timezone.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneEntity {
  public long id;

  public final float lat;

  public final float lon;

  public final String zoneName;

  public TimeZoneEntity() {
    // The mask 15 is 1+2+4+8, which sets every bit, so this yields id 0, lat 0.0, lon 0.0 and a
    // zoneName of "" rather than null.
    this(0L, 0.0F, 0.0F, null, 15);
  }

  public TimeZoneEntity(long id, float lat, float lon, String zoneName) {
    super();
    this.id = id;
    this.lat = lat;
    this.lon = lon;
    this.zoneName = zoneName;
  }

  // Each set bit of mask replaces the matching argument with its default: id (1), lat (2), lon (4), zoneName (8).
  public TimeZoneEntity(long id, float lat, float lon, String zoneName, int mask) {
    this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0.0f : lat, (mask & 4) != 0 ? 0.0f : lon, (mask & 8) != 0 ? "" : zoneName);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TimeZoneEntity)) {
      return false;
    } 
    TimeZoneEntity timeZone = ((TimeZoneEntity)other);
    if (this.id != timeZone.id) {
      return false;
    } 
    // Floats are compared as boxed Float objects, so NaN equals NaN, while 0.0f and -0.0f are
    // unequal.
    if (!Intrinsics.areEqual(Float.valueOf(this.lat), Float.valueOf(timeZone.lat))) {
      return false;
    } 
    if (!Intrinsics.areEqual(Float.valueOf(this.lon), Float.valueOf(timeZone.lon))) {
      return false;
    } 
    if (!Intrinsics.areEqual(this.zoneName, timeZone.zoneName)) {
      return false;
    } 
    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses the same four fields as equals, and a null zoneName contributes 0. Equal
    // entities therefore hash alike.
    return ((((Long.hashCode(this.id) * 31 + Float.hashCode(this.lat)) * 31) + Float.hashCode(this.lon)) * 31) + (this.zoneName == null ? 0 : this.zoneName.hashCode());
  }

  @Override
  public String toString() {
    return "DBTimeZone(id=" + this.id + ", lat=" + this.lat + ", lon=" + this.lon + ", zoneName=" + this.zoneName +')';
  }
}
