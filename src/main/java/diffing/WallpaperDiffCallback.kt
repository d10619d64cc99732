package diffing

import androidx.recyclerview.widget.DiffUtil
import app.model.PokemonWallpaper

/** Wallpapers are the same item when their ids match, and unchanged when they are equal. */
object WallpaperDiffCallback : DiffUtil.ItemCallback<PokemonWallpaper>() {
    override fun areItemsTheSame(oldItem: PokemonWallpaper, newItem: PokemonWallpaper): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PokemonWallpaper, newItem: PokemonWallpaper): Boolean = oldItem == newItem
}
