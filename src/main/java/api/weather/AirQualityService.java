/*
 * Fetches air-quality data from a URL given on each call through @Url. Retrofit resolves it
 * against the base URL only when it is relative.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.worldairqualityindex.WAQIAirQuality;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AirQualityService {
   @GET
   Object getAirQuality(@Url String url, Continuation<? super WAQIAirQuality> continuation);
}
