package addresses

import android.view.View
import app.model.PokemonWallpaper
import app.wallpapers.ui.LikedPokemonWallpapersFragment

/**
 * A tap on the error image of the liked wallpapers screen: the full-size wallpaper is loaded again
 * from the wallpaper's phone image (a failed load leaves the fragment ready to retry).
 */
class ErrorWallpaperClickListener(
    private val fragment: LikedPokemonWallpapersFragment,
    private val wallpaper: PokemonWallpaper
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.wallpaperUrl = wallpaper.phoneImageUrl
        fragment.loadFullSize()
    }
}
