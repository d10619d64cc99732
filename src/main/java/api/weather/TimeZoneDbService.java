/*
 * Looks up a time zone for a coordinate. lat and lng are sent as floats, while format and by are
 * passed through as raw caller-chosen strings.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.timezonedb.TZDBTimeZone;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeZoneDbService {
   @GET("get-time-zone")
   Object getTimeZone(
      @Query("lat") float lat,
      @Query("lng") float lng,
      @Query("key") String key,
      @Query("format") String format,
      @Query("by") String by,
      Continuation<? super TZDBTimeZone> continuation
   );
}
