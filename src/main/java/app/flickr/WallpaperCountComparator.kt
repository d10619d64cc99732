/*
 * Orders wallpapers by ascending ranking; each compared item must be a PokemonWallpaper.
 */
package app.flickr

import app.model.PokemonWallpaper

class WallpaperCountComparator<T>: Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as PokemonWallpaper).ranking, (o2 as PokemonWallpaper).ranking)
    }
}
