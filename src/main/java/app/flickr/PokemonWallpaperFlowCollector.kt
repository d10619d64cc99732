package app.flickr

import app.model.PokemonWallpaperLike
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stored like row, or its absence, onto the model for this wallpaper id.
 */
class PokemonWallpaperFlowCollector(private val collector: FlowCollector<PokemonWallpaperLike>, private val wallpaperId: Int) : FlowCollector<app.database.entity.PokemonWallpaperLike?> {
    override suspend fun emit(value: app.database.entity.PokemonWallpaperLike?) {
        // A liked wallpaper always shows at least one like; without a stored entry the wallpaper has none
        val wallpaper = value?.run {
            // Example: liked with 0 likes gives 1; unliked with -3 likes gives 0.
            val likesInt = if(liked && likes < 1) 1 else likes.coerceAtLeast(0)
            PokemonWallpaperLike(wallpaperId, liked, likesInt)
        } ?: PokemonWallpaperLike(wallpaperId, false, 0)
        collector.emit(wallpaper)
    }
}
