/*
 * Adapts a flow of nullable stored like rows into app-model likes for one wallpaper, delegating
 * each emission to PokemonWallpaperFlowCollector.
 */
package app.flickr

import app.model.PokemonWallpaperLike
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PokemonWallpaperFlow(private val upstream: Flow<app.database.entity.PokemonWallpaperLike?>, private val wallpaperId: Int) : Flow<PokemonWallpaperLike> {
    override suspend fun collect(collector: FlowCollector<PokemonWallpaperLike>) {
        upstream.collect(PokemonWallpaperFlowCollector(collector, wallpaperId))
    }
}
