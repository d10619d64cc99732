/*
 * Searches photos through a URL that the nested builder assembles and the caller passes to the
 * @Url method. The request therefore carries every parameter inside the URL string, and Retrofit
 * adds none of its own.
 */
package api.weather;

import android.net.Uri;

import com.valletec.galretor.model.dto.network.flickr.FRPhotosSearchResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FlickrService {
   @GET
   Object searchPhotos(@Url String url, Continuation<? super FRPhotosSearchResponse> continuation);

   public static final class FlickrUrlBuilder {
      public static final FlickrUrlBuilder INSTANCE = new FlickrUrlBuilder();

      /**
       * Callers must pass page and pageSize as the service expects them, because nothing here
       * checks or clamps either value.
       */
      public final String buildSearchUrl(
         String apiKey,
         float lat,
         float lon,
         String tags,
         int pageSize,
         int page
      ) {
         // The caller's tags are joined with a fixed exclusion list, and tag_mode is set to all.
         // For tags "sunset" the tags parameter becomes "sunset, -people, -person, -text, -face,
         // -selfie, -family". Uri.Builder encodes each value. String.valueOf formats the
         // coordinates, so 45.5f becomes "45.5".
         return (new Uri.Builder()).scheme("https").authority("www.flickr.com").appendPath("services").appendPath("rest").appendQueryParameter("method", "flickr.photos.search").appendQueryParameter("api_key", apiKey).appendQueryParameter("geo_context", "2").appendQueryParameter("lat", String.valueOf(lat)).appendQueryParameter("lon", String.valueOf(lon)).appendQueryParameter("format", "json").appendQueryParameter("nojsoncallback", "1").appendQueryParameter("sort", "interestingness-desc").appendQueryParameter("tags", tags + ", -people, -person, -text, -face, -selfie, -family").appendQueryParameter("per_page", String.valueOf(pageSize)).appendQueryParameter("tag_mode", "all").appendQueryParameter("page", String.valueOf(page)).appendQueryParameter("media", "photos").appendQueryParameter("extras", "url_z").toString();
      }
   }
}
