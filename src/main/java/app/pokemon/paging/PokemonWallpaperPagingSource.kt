/*
 * Pages wallpapers keyed by integer id, reading them through WallpaperDao and mixing native ad
 * units into each page before turning everything into PageBase items. A refresh builds a window
 * around the key by joining a page from getWallpaperPage, the wallpaper at the key and a page from
 * getWallpaperPageFrom. It then derives prevKey and nextKey within ids 1 to 1003. Prepend and
 * append fetch one block in a single direction and add at most one ad at the block's edge when
 * showAd allows it. Every result passes through toItems, and any exception is logged and returned
 * as LoadResult.Error.
 */
package app.pokemon.paging

import ads4.ScreenAdUnit as NativeAdUnit
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.pokemon2.WallpaperDao
import app.database.entity.PokemonWallpaper
import logging.Logger2
import app.mapping.PokemonEntryMapper
import app.pokemon.DefaultPokemonIds
import app.flickr.NativeAdsRepository
import util.toRanges as toContinuousRange

class PokemonWallpaperPagingSource(
    private val pokemonWallpaperDao: WallpaperDao,
    private val nativeAdsEnabled: Boolean,
    private val nativeAdsRepository: NativeAdsRepository,
    private val nativeAdUnit: NativeAdUnit,
    private val initialPosition: Int,
    private val pageStep: Int,
) : PagingSource<Int, PageBase>() {

    /**
     * The refresh key ignores the scroll position held in state, so each invalidation restarts
     * from the default id.
     */
    override fun getRefreshKey(state: PagingState<Int, PageBase>): Int = DefaultPokemonIds.defaultId()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PageBase> {
        return try {
            val key = params.key ?: DefaultPokemonIds.defaultId()
            when (params) {
                is LoadParams.Refresh -> {
                    val wallpaper = pokemonWallpaperDao.getWallpaperById(id = key)
                    // Integer division keeps the page at or under loadSize. A loadSize of 61 gives
                    // 30 on each side, and 60 gives 29, so 59 items in total.
                    val window = (params.loadSize - 1) / 2

                    // Fetch items from key - window to key + window (inclusive)
                    val items = buildList {
                        // The distinct call after this builder removes repeats in case a
                        // neighbouring page also returns the centre wallpaper.
                        addAll(elements = pokemonWallpaperDao.getWallpaperPage(id = key - 1, loadSize = window))
                        add(element = wallpaper)
                        addAll(elements = pokemonWallpaperDao.getWallpaperPageFrom(id = key + 1, loadSize = window))
                    }.distinct()

                    val startId = items.firstOrNull()?.id ?: 1
                    // An empty list falls back to startId 1, and 0 fails the check, so prevKey
                    // becomes null and prepending stops.
                    val prevKey = (startId - 1).takeIf { it >= 1 }

                    val endId = items.lastOrNull()?.id ?: 1003
                    // The last id of 1003 yields 1004, which fails the bound, so nextKey is null
                    // and appending stops.
                    val nextKey = (endId + 1).takeIf { it <= 1003 }

                    Logger2.log(event = "Refreshing ${items.map { it.id }.toContinuousRange()} from id: $key with prevKey: $prevKey, nextKey: $nextKey")

                    val index = items.indexOfFirst { it.id == key }

                    // The items are widened to Any so wallpapers and ad units can share one list
                    // for toItems.
                    val itemsWithAds = items.map { it as Any }.toMutableList()

                    val size = items.size

                    if (nativeAdsRepository.showAd(adUnit = nativeAdUnit)) {
                        // Add ad units forward from the initial position
                        for (i in ((index + initialPosition until size) step pageStep).reversed()) {
                            try {
                                // An index outside the list throws, and the catch logs it and goes
                                // on with the remaining positions.
                                itemsWithAds.add(i, nativeAdUnit)
                            } catch (e: Exception) {
                                Logger2.logError(e)
                            }
                        }

                        // Add ad units backward from the initial position
                        for (i in (index - initialPosition + 1 downTo 0) step pageStep) {
                            try {
                                itemsWithAds.add(i, nativeAdUnit)
                            } catch (e: Exception) {
                                Logger2.logError(e)
                            }
                        }
                    }

                    val items3 = itemsWithAds.toItems()

                    LoadResult.Page(data = items3, prevKey = prevKey, nextKey = nextKey)
                }

                is LoadParams.Prepend -> {
                    // Determine if there aren't enough items to load
                    val step = if (key - params.loadSize < 1) {
                        // Adjust the load size based on how close the key is to the start
                        // by taking the difference between the key and 1, and adding 1 to it
                        (key - 1) + 1
                    } else {
                        // Otherwise, use the default load size
                        params.loadSize
                    }
                    // When key is 10 and loadSize is 30, step becomes 10, so the request does not
                    // reach below id 1.
                    val items = pokemonWallpaperDao.getWallpaperPage(id = key, loadSize = step)
                    val startId = items.firstOrNull()?.id ?: 1
                    val prevKey = (startId - 1).takeIf { it >= 1 }

                    Logger2.log(event = "Prepending ${items.map { it.id }.toContinuousRange()} from id: $key with prevKey: $prevKey")

                    val itemsWithAd = if (nativeAdsRepository.showAd(adUnit = nativeAdUnit)) {
                        // The ad is appended after the block, so it sits between the new items and
                        // the first item already loaded.
                        items + nativeAdUnit
                    } else {
                        items
                    }

                    val items4 = itemsWithAd.toItems()

                    LoadResult.Page(data = items4, prevKey = prevKey, nextKey = null)
                }

                is LoadParams.Append -> {
                    val nextItems = pokemonWallpaperDao.getWallpaperPageFrom(id = key, loadSize = params.loadSize)
                    val endId = nextItems.lastOrNull()?.id ?: 1003
                    val nextKey = (endId + 1).takeIf { it <= 1003 }

                    Logger2.log(event = "Appending ${nextItems.map { it.id }.toContinuousRange()} from id: $key with nextKey: $nextKey")

                    val itemsWithAd = if (nativeAdsRepository.showAd(adUnit = nativeAdUnit)) {
                        // The ad leads the block, so it sits between the previous last item and
                        // the new items.
                        listOf(nativeAdUnit) + nextItems
                    } else {
                        nextItems
                    }

                    val items5 = itemsWithAd.toItems()

                    LoadResult.Page(data = items5, prevKey = null, nextKey = nextKey)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(throwable = e)
            // Returning Error lets Paging show a retryable failure instead of ending the flow.
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * Wallpapers are mapped with the nativeAdsEnabled flag, and anything that is neither a
     * wallpaper nor an ad unit is dropped.
     */
    fun List<Any>.toItems(): List<PageBase> = mapNotNull { item ->
        when (item) {
            is PokemonWallpaper -> WallpaperItem(
                data = PokemonEntryMapper.mapPokemonEntry(
                    item,
                    nativeAdsEnabled,
                ),
            )

            is NativeAdUnit -> AdItem(data = item)

            else -> null
        }
    }
}
