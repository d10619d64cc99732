/*
 * Suspend block that, when invoked, deletes every row of the pokemon_wallpaper_likes table through
 * the fragment's PokemonWallpaperLikeDao; the cast throws ClassCastException if the value holds
 * another type.
 */
package app.featureflags

import app.pokemon2.PokemonWallpaperLikeDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ObserveWallpaperLambda(private val fragment: FeatureFlagsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.wallpaperLikeDao.value as PokemonWallpaperLikeDao).clearLikes()
    }
}
