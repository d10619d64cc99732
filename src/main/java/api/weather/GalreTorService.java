/*
 * Declares the app backend's wallpaper, like and holiday calls as suspend-style Retrofit methods.
 * Their relative paths resolve against the configured base URL.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.galretor.PWHolidaysWrapper;
import com.valletec.galretor.model.dto.network.galretor.PWWallpaper;
import com.valletec.galretor.model.dto.network.galretor.PWWallpaperCount;
import com.valletec.galretor.model.dto.network.galretor.PWWallpaperLike;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GalreTorService {
   /**
    * The limit is sent as a plain query value without any check, so zero or negative numbers go
    * out unchanged.
    */
   @GET("wallpapers/popular")
   Object getPopularWallpapers(@Query("limit") int limit, Continuation<? super List<PWWallpaper>> continuation);

   @GET("holidays")
   Object getHolidays(@Query("country") String country, @Query("year") int year, Continuation<? super PWHolidaysWrapper> continuation);

   @GET("wallpapers/likes")
   Object getWallpaperLikes(Continuation<? super List<PWWallpaperCount>> continuation);

   /**
    * Shares the wallpapers/likes path with the GET above. The likes list is serialized as the
    * request body by the configured converter, and the call returns wallpapers, not counts.
    */
   @POST("wallpapers/likes")
   Object postWallpaperLikes(@Body List<PWWallpaperLike> likes, Continuation<? super List<PWWallpaper>> continuation);
}
