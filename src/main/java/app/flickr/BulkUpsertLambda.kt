/*
 * Merges server wallpaper counts into stored likes. It reads one snapshot of existing likes and
 * keys them by wallpaper id. It builds one copied row per count, creating a blank row for unknown
 * ids, and upserts the whole list in a single call before logging size and duration.
 */
package app.flickr

import app.database.entity.PokemonWallpaperLike
import com.valletec.galretor.model.dto.network.galretor.PWWallpaperCount
import logging.Logger2

class BulkUpsertLambda(
    private val repository: PokemonRepository,
    private val wallpaperCounts: List<PWWallpaperCount>
) {

    suspend operator fun invoke() {
        // This holds the start timestamp, not a duration. It is passed into every copied row and
        // later subtracted to measure the run.
        val elapsedTime = System.currentTimeMillis()
        val existingLikes = repository.pokemonWallpaperLikeDao.getLikesSnapshot()
        // associateBy keeps the last like when two rows share a wallpaper id.
        val likesMap = existingLikes.associateBy { it.wallpaperId }
        val transformedList = wallpaperCounts.map { wallpaperCount ->
            val existingLike = likesMap[wallpaperCount.wallpaperId] ?: PokemonWallpaperLike(0, wallpaperCount.wallpaperId, false, 0, 0L, false)
            PokemonWallpaperLike.copy(existingLike, 0, 0, false, wallpaperCount.count, elapsedTime, false, 0x27)
        }
        // One upsert per call; an empty count list still issues the call with an empty list.
        repository.pokemonWallpaperLikeDao.upsertLikes(transformedList)
        Logger2.printer.log("Bulk upsert: count: ${wallpaperCounts.size}")
        val elapsedTimeInMillis = System.currentTimeMillis() - elapsedTime
        Logger2.printer.log("Bulk upsert: elapsedTimeInMillis: $elapsedTimeInMillis")
    }
}
