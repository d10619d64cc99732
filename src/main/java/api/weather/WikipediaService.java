/*
 * Both calls hit the same api.php path and take action and format as caller-supplied strings.
 * Which query the endpoint runs depends on those values, not on the method chosen.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.wikipedia.WKSearchResultsWrapper;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface WikipediaService {
   @GET("api.php")
   Object searchArticles(
      @Query("srsearch") String search,
      @Query("action") String action,
      @Query("list") String list,
      @Query("format") String format,
      @Query("srlimit") int limit,
      Continuation<? super WKSearchResultsWrapper> continuation
   );

   /**
    * Returns the raw Response with an unparsed ResponseBody, leaving status checks and decoding to
    * the caller. The caller must also close the body after reading it.
    */
   @GET("api.php")
   Object getArticleExtracts(
      @Query("titles") String titles,
      @Query("action") String action,
      @Query("format") String format,
      @Query("prop") String prop,
      @Query("pipprop") String pipProp,
      Continuation<? super Response<ResponseBody>> continuation
   );
}
