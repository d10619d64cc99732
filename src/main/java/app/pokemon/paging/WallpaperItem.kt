package app.pokemon.paging

import app.model.PokemonWallpaper

/** A wallpaper page of the preview pager; its view type (pageSize) is 0. */
class WallpaperItem(data: PokemonWallpaper) : PageBase(0) {
    @JvmField val wallpaper: PokemonWallpaper = data
}
