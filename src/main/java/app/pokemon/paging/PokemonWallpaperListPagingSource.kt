/*
 * Loads wallpapers for Paging by integer id, with keys kept within 1..1003. A refresh fetches the
 * item at the key plus up to an equal count of neighbours on each side through the DAO's two page
 * queries. Prepends and appends then continue from the keys it returns, and each of them sets only
 * its own direction's key. Keys come from the ids at the ends of each loaded list, and any failure
 * becomes an error result.
 */
package app.pokemon.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.database.entity.PokemonWallpaper
import app.pokemon.DefaultPokemonIds
import logging.Logger2 as Logger
import app.pokemon2.WallpaperDao
import util.toRanges

class PokemonWallpaperListPagingSource(
    private val pokemonWallpaperDao: WallpaperDao
): PagingSource<Int, PokemonWallpaper>() {

    /**
     * Ignores the saved scroll state, so every invalidation reloads around the default id.
     */
    override fun getRefreshKey(state: PagingState<Int, PokemonWallpaper>): Int {
        return DefaultPokemonIds.defaultId()
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PokemonWallpaper> {
        return try {
            // A load with no key starts at the default id.
            val pageNumber = params.key ?: DefaultPokemonIds.defaultId()

            when (params) {
                is LoadParams.Refresh -> {
                    val centerItem = pokemonWallpaperDao.getWallpaperById(pageNumber)

                    // Splits the rest of the load size evenly around the centre item; with
                    // loadSize 30 this is 14 per side, so up to 29 items load.
                    val halfAroundPageNumber = (params.loadSize - 1) / 2
                    val prevItems = pokemonWallpaperDao.getWallpaperPage(
                        id = pageNumber - 1,
                        loadSize = halfAroundPageNumber
                    )
                    val nextItems = pokemonWallpaperDao.getWallpaperPageFrom(
                        id = pageNumber + 1,
                        loadSize = halfAroundPageNumber
                    )

                    // distinct drops duplicate entries before the keys are derived.
                    val concatItems = (prevItems + centerItem + nextItems).distinct()
                    val last = concatItems.firstOrNull()?.id ?: 1
                    val first = concatItems.lastOrNull()?.id ?: 1003

                    // Keys are one beyond the first and last ids in the list, and become null once
                    // they would leave 1..1003.
                    val prevKey = (last - 1).takeIf { it >= 1 }
                    val nextKey = (first + 1).takeIf { it <= 1003 }
                    Logger.log("Refreshing ${concatItems.map { it.id }.toRanges()} from id: $pageNumber with prevKey: $prevKey, nextKey: $nextKey")
                    LoadResult.Page(
                        data = concatItems,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                is LoadParams.Prepend -> {
                    var remainLoadSize = params.loadSize

                    // Don't request ids below 1
                    if (pageNumber - remainLoadSize < 1) {
                        // Caps the request at pageNumber; for example, key 3 with loadSize 10 asks
                        // for 3 items.
                        remainLoadSize = (pageNumber - 1) + 1
                    }

                    val pokemons = pokemonWallpaperDao.getWallpaperPage(
                        id = pageNumber,
                        loadSize = remainLoadSize
                    )
                    val last = pokemons.firstOrNull()?.id ?: 1
                    // An empty result falls back to id 1, which gives a null key, so prepending
                    // stops.
                    val nextKey = (last - 1).takeIf { it >= 1 }
                    Logger.log("Prepending ${pokemons.map { it.id }.toRanges()} from id: $pageNumber with prevKey: $nextKey")
                    LoadResult.Page(
                        data = pokemons,
                        prevKey = nextKey,
                        nextKey = null
                    )
                }
                is LoadParams.Append -> {
                    val pokemons = pokemonWallpaperDao.getWallpaperPageFrom(
                        id = pageNumber,
                        loadSize = params.loadSize
                    )
                    // An empty result falls back to 1003, so the next key would be 1004 and
                    // becomes null, which stops appending.
                    val first = pokemons.lastOrNull()?.id ?: 1003
                    val prevKey = (first + 1).takeIf { it <= 1003 }
                    Logger.log("Appending ${pokemons.map { it.id }.toRanges()} from id: $pageNumber with nextKey: $prevKey")
                    LoadResult.Page(
                        data = pokemons,
                        prevKey = null,
                        nextKey = prevKey
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the DAO is logged and returned as an error result instead of
            // being thrown.
            Logger.error(e)
            LoadResult.Error(e)
        }
    }
}
