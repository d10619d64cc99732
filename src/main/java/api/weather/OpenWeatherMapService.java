/*
 * Declares two weather calls keyed by latitude and longitude, sending the app id and units as
 * query parameters.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.openweathermap.OWMCurrentWeather;
import com.valletec.galretor.model.dto.network.openweathermap.OWMOneCallWeather;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OpenWeatherMapService {
   /**
    * The exclude value goes out as one raw string, with no joining or validation here.
    */
   @GET("onecall")
   Object getOneCallWeather(
      @Query("lat") float lat,
      @Query("lon") float lon,
      @Query("appid") String appId,
      @Query("units") String units,
      @Query("exclude") String exclude,
      Continuation<? super OWMOneCallWeather> continuation
   );

   /**
    * Uses the same coordinate, app id and units parameters as onecall, without exclude.
    */
   @GET("weather")
   Object getCurrentWeather(
      @Query("lat") float lat,
      @Query("lon") float lon,
      @Query("appid") String appId,
      @Query("units") String units,
      Continuation<? super OWMCurrentWeather> continuation
   );
}
