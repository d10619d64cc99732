package app.timezone.db;

import kotlin.coroutines.Continuation;

import app.timezone.model.TimeZoneEntity;

public interface ZoneLookupDao {
  // latTolerance is applied to both the latitude and the longitude difference.
  Object findZone(float lat, float lon, float latTolerance, Continuation<? super TimeZoneEntity> continuation);

  /**
   * Completes with a Long; an entity whose id is 0 is stored without an id of its own.
   */
  Object insertZone(TimeZoneEntity zone, Continuation<? super Long> continuation);
}
