/*
 * Text view showing a wallpaper's like icon and count from a flow collected in a lifecycle scope.
 * The scope comes from the view tree's lifecycle owner, either at construction or on first attach
 * through AttachStateListener. Both that setup and setWallpaperId call collectUpdates, which needs
 * an id and a scope, so the id may be set before or after attach.
 */
package com.valletec.galretor.ui.shared.view

import addresses.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ext.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logging.Logger2
import app.model.PokemonWallpaperLike
import org.koin.java.KoinJavaComponent.inject
import app.flickr.PokemonRepository
import ui.wallpaper.WallpaperLikeLongClickListener

class PokemonWallpaperLikeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    companion object {

        const val DEFAULT_STATE = 0

    }

    /**
     * -1 means no id yet, and collection is not started for it.
     */
    @JvmField internal var wallpaperId = -1
    @JvmField var like: PokemonWallpaperLike? = null

    /**
     * Must be set before collectUpdates runs; setWallpaperId checks isInitialized first.
     */
    lateinit var scope: CoroutineScope

    private var updateJob: Job? = null

    private val pokemonRepository: PokemonRepository by inject(PokemonRepository::class.java)

    internal fun pokemonRepositoryOf(): PokemonRepository = pokemonRepository

    init {
        // Stays hidden until the first emission reveals it, but stays visible in the layout
        // editor.
        if (!isInEditMode) {
            visibility = INVISIBLE
        }

        if (ViewCompat.isAttachedToWindow(this)) {
            ViewTreeLifecycleOwner.get(this)?.also {
                scope = it.lifecycleScope
                Logger2.printer.log("Found lifecycle scope: $scope for owner: $it")

                if (wallpaperId != -1) {
                    collectUpdates()
                }
            }
        } else {
            addOnAttachStateChangeListener(AttachStateListener(this, this))
        }

        setOnClickListener(ActionClickListener(this, context))
        setOnLongClickListener(WallpaperLikeLongClickListener(context))
    }

    internal fun collectUpdates() {
        // Cancels the previous collection, so a new id replaces the update stream instead of
        // adding another.
        updateJob?.cancel()

        Logger2.printer.log("Listening for updates with scope: $scope")

        updateJob = scope.launchSafely {
            val wallpaperLike = pokemonRepository.pokemonWallpaperRepository.getPokemonWallpaperLikeWithUpdates(wallpaperId)

            wallpaperLike.collect(UpdatesCollector(this@PokemonWallpaperLikeTextView))
        }
    }

    fun setWallpaperId(id: Int) {
        wallpaperId = id

        if (::scope.isInitialized) {
            collectUpdates()
        }
    }

}
