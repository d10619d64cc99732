/*
 * Hosts wallpaper preview fragments, one per wallpaper id, each tagged with that id as a string.
 * start passes the id as an extra, and onCreate adds the first fragment for it. onResult looks up
 * a Pokémon's wallpapers, adds a fragment for the first one, and records it in latestPreview.
 * After 500 ms, if no newer fragment has been added, it removes every other preview fragment.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.preview

import ui.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import ui.callbacks.ResultCallback
import app.pokemon2.WallpaperDao
import app.pokemon.DefaultPokemonIds
import app.ext.ShortcutHelper
import app.ext.launchSafely
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment
import kotlinx.coroutines.delay
import app.model.Pokemon
import org.koin.android.ext.android.inject

class PokemonWallpapersPreviewActivity : BaseActivity(), ResultCallback {

    companion object {

        /**
         * The extra key must match the one read in onCreate.
         */
        @JvmStatic fun start(context: Context, wallpaperId: Int) {
            val intent = Intent(context, PokemonWallpapersPreviewActivity::class.java)
            intent.putExtra("POKEMON_WALLPAPER_ID", wallpaperId)
            context.startActivity(intent)
        }

    }

    private val wallpaperRepository by inject<WallpaperDao>()

    private var latestPreview: PokemonWallpapersPreviewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val content = FragmentContainerView(this)

        setContentView(content)

        // Runs only on first creation. On recreation the fragment manager restores the existing
        // fragments, so adding again would duplicate them.
        if (savedInstanceState == null) {
            // Falls back to DefaultPokemonIds.defaultId() when the extra is absent.
            val wallpaperId = intent.getIntExtra("POKEMON_WALLPAPER_ID", DefaultPokemonIds.defaultId())

            // The id string is the tag that onResult's findFragmentByTag check relies on.
            supportFragmentManager.beginTransaction()
                .add(ShortcutHelper.getContentViewId(this), PokemonWallpapersPreviewFragment().apply {
                    arguments = Bundle().apply { putInt("POKEMON_WALLPAPER_ID", wallpaperId) }
                }, wallpaperId.toString()).commit()
        }
    }

    override fun onResult(pokemon: Pokemon) {
        lifecycleScope.launchSafely {
            val wallpapers = wallpaperRepository.getWallpapersByPokemonId(pokemon.pokedexId)

            // With no wallpapers, the current preview stays unchanged.
            if (wallpapers.isEmpty()) {
                return@launchSafely
            }

            // Only the first wallpaper returned is previewed.
            val wallpaperId = wallpapers.first().id
            val tag = wallpaperId.toString()

            // If wallpaper 7 is already shown, a repeat result for the same Pokémon adds nothing.
            if (supportFragmentManager.findFragmentByTag(tag) != null) {
                return@launchSafely
            }

            val fragment = PokemonWallpapersPreviewFragment().apply {
                arguments = Bundle().apply { putInt("POKEMON_WALLPAPER_ID", wallpaperId) }
            }

            supportFragmentManager.beginTransaction()
                .add(ShortcutHelper.getContentViewId(this@PokemonWallpapersPreviewActivity), fragment, tag)
                .commit()
            // Marks this fragment as newest for the check after the delay. With results at 0 and
            // 200 ms, the first coroutine sees a newer fragment at 500 ms and stops, while the
            // second cleans up at 700 ms.
            latestPreview = fragment

            // After a short delay, drop every other preview fragment
            delay(500L)

            // A newer preview has been added since; its own cleanup will run instead.
            if (latestPreview !== fragment) {
                return@launchSafely
            }

            // All older previews are removed in one transaction, so fragments for 3 and 7 with 7
            // newest leave only 7.
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments
                    .filterIsInstance<PokemonWallpapersPreviewFragment>()
                    .forEach { existingFragment ->
                        if (existingFragment != fragment) {
                            remove(existingFragment)
                        }
                    }
            }.commit()
        }
    }
}
