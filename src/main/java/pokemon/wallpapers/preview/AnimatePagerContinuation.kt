/*
 * Waits a quarter second, then starts the injected swipe animation manager on the fragment's
 * pager.
 */
package pokemon.wallpapers.preview

import databinding.PokemonWallpapersPreviewBinding as FragmentPokemonWallpapersPreviewBinding
import kotlinx.coroutines.delay

internal suspend fun PokemonWallpapersPreviewFragment.animatePager(binding: FragmentPokemonWallpapersPreviewBinding) {
    delay(timeMillis = 250L)
    swipeAnimationManager.startAnimation(binding.viewPager2)
}
