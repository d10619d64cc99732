/*
 * Finds a Wikipedia article for a title and turns its thumbnail URL into a width template, caching
 * both per title. getWikipediaImageUrl goes through getWKSearchResult for the first search hit,
 * then asks for that page's thumbnail and parses the JSON response. Misses and failures return
 * null and are not cached, so later calls retry them.
 */
package app.flickr

import android.util.LruCache
import api.weather.WikipediaService
import com.valletec.galretor.model.dto.network.wikipedia.WKSearchResult
import logging.Logger2
import org.json.JSONObject

class WikipediaRepository(
    private val wikipediaService: WikipediaService
) {

    /**
     * Keyed by the caller's title rather than the article title, and holds at most 10 templates.
     */
    private val imageUrlCache = LruCache<String, String>(10)

    private val searchCache = LruCache<String, WKSearchResult>(25)

    suspend fun getWKSearchResult(title: String): WKSearchResult? {
        return searchCache[title] ?: wikipediaService.searchArticles(title, "query", "search", "json", 1)?.query?.searchResults?.firstOrNull()?.also {
            searchCache.put(title, it)
        }
    }

    suspend fun getWikipediaImageUrl(title: String): String? {
        return imageUrlCache[title] ?: getWKSearchResult(title)?.let { page ->
            wikipediaService.getArticleExtracts(page.title, "query", "json", "pageimages", "thumbnail").run {
                val body = body()
                if (isSuccessful && body != null) {
                    try {
                        // The pages object is keyed by the page id written as a string.
                        val source = JSONObject(body.string()).getJSONObject("query").getJSONObject("pages").getJSONObject(page.pageId.toString())
                            .getJSONObject("thumbnail").getString("source")
                        // Turns the fixed thumbnail width into a format placeholder for the wanted width
                        source.replace("50px", "%1\$dpx").also {
                            imageUrlCache.put(title, it)
                        }
                    } catch (e: Exception) {
                        Logger2.logError(e)
                        null
                    }
                } else null
            }
        }
    }

}
