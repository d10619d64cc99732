/*
 * Saves this view's wallpaper like, rebuilt with the referenced liked flag and count, through the
 * wallpaper repository.
 */
package ui.wallpaper

import app.model.PokemonWallpaperLike
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView
import kotlin.jvm.internal.Ref

suspend fun PokemonWallpaperLikeTextView.updateWallpaperLike(isLiked: Ref.BooleanRef, likeCount: Ref.IntRef) {
  val pokemonRepository = this.pokemonRepositoryOf()
  // Nothing is saved when the view has no like attached.
  val otherWallpaperLike = like ?: return
  val newWallpaperLike =
    PokemonWallpaperLike(otherWallpaperLike.wallpaperId, isLiked.element, likeCount.element)
  pokemonRepository.pokemonWallpaperRepository.updatePokemonWallpaperLike(newWallpaperLike)
}
