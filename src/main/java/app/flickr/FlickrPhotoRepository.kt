/*
 * Fetches one random near-16:9 photo for an address from the first 25 results of a "city,
 * buildings" search. It caches the photo by search URL in a 10-entry LRU cache, so repeat calls
 * for the same coordinates return the same photo. It also exposes the service, the remote config
 * and the seed-location photos that FlickrPagingSource reads directly.
 */
package app.flickr

import ads.RemoteConfigManager
import address.Address2 as Address
import android.util.LruCache
import api.weather.FlickrService
import com.valletec.galretor.model.dto.network.flickr.FRPhoto
import photo.FlickrPhoto
import kotlin.math.abs

class FlickrPhotoRepository(
    val flickrService: FlickrService,
    val remoteConfigManager: RemoteConfigManager
) {
    private val mCache = LruCache<String, FlickrPhoto>(10)
    val seedLocations = mapOf(
        Address(
            name = "Beijing",
            latitude = 39.9042f,
            longitude = 116.4074f
        )
            to
        FRPhoto(
            title = "JaneDoe",
            url = "android.resource://com.valletec.galretor/drawable/jane_doe",
            height = 400,
            width = 614
        )
    )

    suspend fun getFlickrPhotoForAddress(address: Address): FlickrPhoto? {
        val url = FlickrService.FlickrUrlBuilder.INSTANCE.buildSearchUrl(
            remoteConfigManager.getString("flickr_api_key"),
            address.latitude,
            address.longitude,
            "city, buildings",
            25,
            1
        )

        // A cache hit skips both the network call and the random pick.
        mCache[url]?.let {
            return it
        }

        val photo = flickrService.searchPhotos(url)?.photosWrapper
            ?.photos
            ?.filter {
                // Make sure the image is roughly 16:9
                val size = 16 / 9.0
                // Width divided by a Float height gives a fractional ratio, for example 614 / 400
                // = 1.535, which lies within 1 of 16/9.
                val actual = (it.width / it.height.toFloat())
                abs(size - actual) <= 1
            }
            ?.randomOrNull()

        photo?.let {
            val flickrPhoto = FlickrPhoto(
                photo.url,
                photo.title.split(" ").joinToString(" ") { word -> word.replaceFirstChar { c -> c.uppercase() } },
                photo.height,
                photo.width
            )
            mCache.put(url, flickrPhoto)
            return flickrPhoto
        }

        // Reached when the response is missing or no photo fits the ratio; nothing is cached, so
        // the next call searches again.
        return null
    }

}
