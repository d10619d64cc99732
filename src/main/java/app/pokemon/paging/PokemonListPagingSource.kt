/*
 * Serves Pokémon entities from the DAO in id order, using the id as the paging key. load
 * dispatches on the load type: a refresh loads around a default id, appends read forward and
 * prepends read backward. Each page's keys are the ids just past its ends, kept within 1..809, and
 * a null key stops paging in that direction. Exceptions are logged and returned as an error
 * result.
 */
package app.pokemon.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.pokemon.DefaultPokemonIds
import app.pokemon2.PokemonDao
import app.database.entity.PokemonEntity
import logging.Logger2
import util.toRanges as toContinuousRange

class PokemonListPagingSource(
    private val pokemonDao: PokemonDao
) : PagingSource<Int, PokemonEntity>() {

    /**
     * The refresh key ignores the paging state, so every refresh recentres on the default id.
     */
    override fun getRefreshKey(state: PagingState<Int, PokemonEntity>): Int? = DefaultPokemonIds.defaultId()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PokemonEntity> {
        return try {
            val key = params.key ?: DefaultPokemonIds.defaultId()
            when (params) {
                is LoadParams.Refresh -> refresh(key, params.loadSize)
                is LoadParams.Append -> append(key, params.loadSize)
                is LoadParams.Prepend -> prepend(key, params.loadSize)
            }
        } catch (e: Exception) {
            Logger2.logError(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun refresh(key: Int, loadSize: Int): LoadResult<Int, PokemonEntity> {
        val pokemon = pokemonDao.getPokemonById(key)
        // Splits the rest of the load around the key item: a loadSize of 30 gives 14 before and 14
        // after, 29 in all.
        val size = (loadSize - 1) / 2
        val top = pokemonDao.getPokemonPageBefore(key - 1, size)
        val bottom = pokemonDao.getPokemonPage(key + 1, size)
        val data = top + pokemon + bottom
        val distinct = data.distinct()
        // An empty result falls back to 1 and 809, which makes both keys null.
        val firstId = distinct.firstOrNull()?.id ?: 1
        val lastId = distinct.lastOrNull()?.id ?: 809
        val prevKey = (firstId - 1).takeIf { it >= 1 }
        val nextKey = (lastId + 1).takeIf { it <= 809 }
        Logger2.log("Refreshing ${distinct.map { it.id }.toContinuousRange()} from id: $key with prevKey: $prevKey, nextKey: $nextKey")
        return LoadResult.Page(
            data = distinct,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    private suspend fun append(key: Int, loadSize: Int): LoadResult<Int, PokemonEntity> {
        val data = pokemonDao.getPokemonPage(key, loadSize)
        val nextKey = ((data.lastOrNull()?.id ?: 809) + 1).takeIf { it <= 809 }
        Logger2.log("Appending ${data.map { it.id }.toContinuousRange()} from id: $key with nextKey: $nextKey")
        return LoadResult.Page(
            data = data,
            prevKey = null,
            nextKey = nextKey
        )
    }

    private suspend fun prepend(key: Int, loadSize: Int): LoadResult<Int, PokemonEntity> {
        // Caps the size at key near the start: key 10 with loadSize 30 asks for 10, while key 100
        // asks for 30.
        val size = if (key - loadSize < 1) key else loadSize
        val data = pokemonDao.getPokemonPageBefore(key, size)
        val prevKey = ((data.firstOrNull()?.id ?: 1) - 1).takeIf { it >= 1 }
        Logger2.log("Prepending ${data.map { it.id }.toContinuousRange()} from id: $key with prevKey: $prevKey")
        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = null
        )
    }

}
