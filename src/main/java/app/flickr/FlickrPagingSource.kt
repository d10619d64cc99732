/*
 * Loads Flickr search results around one address as pages for the Paging library, keyed by the
 * page number Flickr reports. Each load builds a search URL from the remote-config API key, the
 * location, the query and the requested size. It then turns the response into photos with
 * capitalised title words and keeps only those near 16:9. The shared photoPageIndex map records
 * which page each photo came from, so getRefreshKey can resume at that page. The repository
 * supplies the service, the config and seed photos appended on the final page.
 */
package app.flickr

import address.Address2 as Address
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.weather.FlickrService
import logging.Logger2 as Logger
import photo.FlickrPhoto
import kotlin.math.abs

class FlickrPagingSource(
    private val location: Address,
    private val repository: FlickrPhotoRepository,
    private val query: String,
    private val photoPageIndex: MutableMap<FlickrPhoto,Int>
) : PagingSource<Int, FlickrPhoto>() {


    override fun getRefreshKey(state: PagingState<Int, FlickrPhoto>): Int? {
        // Maps the item nearest the anchor back to the page it was loaded from; a photo not in the
        // map gives null, so Paging reloads without a key.
        return state.anchorPosition?.let { position -> photoPageIndex[state.closestItemToPosition(position)] }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FlickrPhoto> {
        val loadSize = params.loadSize
        // A null key on the first load means page 1.
        val pageNumber = params.key ?: 1
        val url = FlickrService.FlickrUrlBuilder.INSTANCE.buildSearchUrl(
            repository.remoteConfigManager.getString("flickr_api_key"),
            location.latitude,
            location.longitude,
            query,
            loadSize,
            pageNumber
        )

        return repository.flickrService.searchPhotos(url)
            ?.photosWrapper
            ?.let { wrapper ->
                val pageCount = wrapper.pages
                val currentPage = wrapper.page

                // For example, page 3 of 5 gives next key 4, while page 5 of 5 gives null and ends
                // appending.
                val nextKey =
                    if (currentPage < pageCount) {
                        currentPage + 1
                    } else {
                        null
                    }
                Logger.log("Pages: $pageCount, Next Page: $currentPage, Next Key: $nextKey")

                val tempWrapper = if (nextKey == null &&
                    repository.seedLocations.containsKey(location)
                ) {
                    // If we've gotten to the last page then add the seed
                    // images
                    wrapper.copy(
                        photos = wrapper.photos + repository.seedLocations.getValue(location)
                    )
                } else {
                    wrapper
                }

                val photos = tempWrapper
                    .photos
                    .map {
                        val photo =
                            FlickrPhoto(
                                it.url,
                                it.title.split(" ").joinToString(" ") { word -> word.replaceFirstChar { c -> c.uppercase() } },
                                it.height,
                                it.width
                            )
                        // Recorded before the ratio filter, so dropped photos are indexed too.
                        photoPageIndex[photo] = pageNumber
                        photo
                    }
                    .filter {
                        // Make sure the image is roughly 16:9
                        val size = 16 / 9.0
                        val actual = it.width.toFloat() / it.height.toFloat()
                        // Keeps ratios within 1 of about 1.78: 614x400 (1.54) and a square (1.0)
                        // pass, while 3.0 fails.
                        abs(size - actual) <= 1
                    }
                LoadResult.Page(
                    data = photos,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = nextKey
                )
            }
            ?: LoadResult.Error(Exception("FRPhotosSearchResponse was null for $url"))
    }
}
