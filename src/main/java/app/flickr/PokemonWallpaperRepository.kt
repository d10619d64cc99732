package app.flickr

import app.database.entity.PokemonWallpaperLike as DbPokemonWallpaperLike
import app.mapping.PokemonEntryMapper
import app.model.PokemonWallpaper
import app.model.PokemonWallpaperLike
import com.squareup.moshi.Types
import com.valletec.galretor.model.dto.network.galretor.PWWallpaper
import com.valletec.galretor.model.dto.network.galretor.PWWallpaperLike
import kotlinx.coroutines.flow.Flow

/** Wallpaper likes, kept in pokemon_wallpaper_like and synced with the backend, and the popular wallpapers. */
class PokemonWallpaperRepository(private val repository: PokemonRepository) {

    /**
     * The backend's most liked wallpapers that the database holds, most liked first. The list is
     * fetched again once it is older than the remote config's popular_wallpapers_refresh_time.
     */
    suspend fun getPopularPokemonWallpapers(): List<PokemonWallpaper> {
        val url = "${GALRETOR_API_URL}wallpapers/popular?limit=$POPULAR_WALLPAPERS_LIMIT"
        val type = Types.newParameterizedType(List::class.java, PWWallpaper::class.java)
        val popular: List<PWWallpaper> = repository.getCached(url, type, repository.remoteConfigManager.popularWallpapersRefreshMillis) {
            repository.galreTorService.getPopularWallpapers(POPULAR_WALLPAPERS_LIMIT)
        }
        val ranking = popular.map { it.wallpaperId }
        val highResolutionImages = repository.settingsManager.highResolutionPokemonImages
        return repository.wallpaperDao.getWallpapersByIds(ranking).map { entity ->
            val wallpaper = PokemonEntryMapper.mapPokemonEntry(entity, highResolutionImages)
            PokemonWallpaper(wallpaper.pokemonId, wallpaper.id, wallpaper.name, wallpaper.imageUrl, wallpaper.phoneImageUrl,
                wallpaper.originalPhoneImageUrl, wallpaper.placeholderColorInt, ranking.indexOf(wallpaper.id))
        }.sortedWith(WallpaperCountComparator())
    }

    /**
     * Sends the likes changed since the last sync (liked differs from previousLiked) as +1 or -1,
     * marks them sent, then stores the backend's like counts.
     */
    suspend fun syncPokemonWallpaperLikes() {
        val likeDao = repository.pokemonWallpaperLikeDao
        val changedLikes = likeDao.getAllLikes()
        if (changedLikes.isNotEmpty()) {
            repository.galreTorService.postWallpaperLikes(changedLikes.map { PWWallpaperLike(it.wallpaperId, if (it.liked) 1 else -1) })
            // Mask 0x1F keeps every field but previousLiked.
            likeDao.upsertLikes(changedLikes.map { DbPokemonWallpaperLike.copy(it, 0, 0, false, 0, 0L, it.liked, 0x1F) })
        }
        BulkUpsertLambda(repository, repository.galreTorService.getWallpaperLikes())()
    }

    /** Stores the user's like and count; the next sync sends the change. */
    suspend fun updatePokemonWallpaperLike(like: PokemonWallpaperLike) {
        val likeDao = repository.pokemonWallpaperLikeDao
        val now = System.currentTimeMillis()
        // Mask 0x23 keeps the stored id, wallpaperId and previousLiked.
        val updated = likeDao.getLike(like.wallpaperId)?.let { DbPokemonWallpaperLike.copy(it, 0, 0, like.liked, like.likes, now, false, 0x23) }
            ?: DbPokemonWallpaperLike(0, like.wallpaperId, like.liked, like.likes, now, false)
        likeDao.upsertLike(updated)
    }

    fun getPokemonWallpaperLikeWithUpdates(wallpaperId: Int): Flow<PokemonWallpaperLike> =
        PokemonWallpaperFlow(repository.pokemonWallpaperLikeDao.observeLike(wallpaperId), wallpaperId)

    companion object {
        const val GALRETOR_API_URL = "https://backend.example/weather/api/"
        const val POPULAR_WALLPAPERS_LIMIT = 50
    }
}
