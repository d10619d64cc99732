/*
 * Declares weather calls as suspend-style Retrofit methods. Retrofit delivers each result through
 * the trailing Continuation parameter, and the Object return type lets a call either return its
 * value or suspend. Path segments and query values come from the annotated arguments. Every method
 * sends the API key as the apikey query parameter.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.accuweather.AWAlert;
import com.valletec.galretor.model.dto.network.accuweather.AWCurrentConditions;
import com.valletec.galretor.model.dto.network.accuweather.AWDailyForecasts;
import com.valletec.galretor.model.dto.network.accuweather.AWHourlyForecast;
import com.valletec.galretor.model.dto.network.accuweather.AWLocation;
import com.valletec.galretor.model.dto.network.accuweather.AWMinuteCast;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccuWeatherService {
   /**
    * The location key fills the path segment. Retrofit writes the details boolean into the query
    * as true or false.
    */
   @GET("alerts/v1/{locationKey}.json")
   Object getAlerts(
      @Path("locationKey") String locationKey,
      @Query("apikey") String apiKey,
      @Query("details") boolean details,
      Continuation<? super List<AWAlert>> continuation
   );

   @GET("currentconditions/v1/{locationKey}.json")
   Object getCurrentConditions(
      @Path("locationKey") String locationKey,
      @Query("apikey") String apiKey,
      @Query("details") boolean details,
      Continuation<? super List<AWCurrentConditions>> continuation
   );

   /**
    * Returns a single wrapper object, where the alerts and current-condition calls return lists.
    * Both metric and details are sent as true or false query flags.
    */
   @GET("forecasts/v1/daily/10day/{locationKey}.json")
   Object getDailyForecasts(
      @Path("locationKey") String locationKey,
      @Query("apikey") String apiKey,
      @Query("metric") boolean metric,
      @Query("details") boolean details,
      Continuation<? super AWDailyForecasts> continuation
   );

   /**
    * This location-key path has no .json suffix, unlike the alerts, current-conditions and daily
    * paths.
    */
   @GET("forecasts/v1/hourly/24hour/{locationKey}")
   Object getHourlyForecasts(
      @Path("locationKey") String locationKey,
      @Query("apikey") String apiKey,
      @Query("metric") boolean metric,
      @Query("details") boolean details,
      Continuation<? super List<AWHourlyForecast>> continuation
   );

   /**
    * Looks up by the q query string instead of a location key, so no path segment is filled.
    */
   @GET("forecasts/v1/minute.json")
   Object getMinuteCast(@Query("q") String query, @Query("apikey") String apiKey, Continuation<? super AWMinuteCast> continuation);

   /**
    * Takes the same arguments as the 24-hour call except details, which is never sent here. The
    * result has the same element type.
    */
   @GET("forecasts/v1/hourly/240hour/{locationKey}")
   Object getLongHourlyForecasts(
      @Path("locationKey") String locationKey,
      @Query("apikey") String apiKey,
      @Query("metric") boolean metric,
      Continuation<? super List<AWHourlyForecast>> continuation
   );

   /**
    * Searches by the q query string and returns a list of matches rather than a single location.
    */
   @GET("locations/v1/geoposition/search.json")
   Object getLocations(
      @Query("q") String query,
      @Query("apikey") String apiKey,
      Continuation<? super List<AWLocation>> continuation
   );
}
