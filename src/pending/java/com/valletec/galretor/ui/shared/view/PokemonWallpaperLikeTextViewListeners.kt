package com.valletec.galretor.ui.shared.view

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model.PokemonWallpaperLike
import kotlinx.coroutines.flow.FlowCollector

/**
 * Once the like view is attached, takes the lifecycle scope of its view tree owner and, if a
 * wallpaper id is already set, starts collecting that wallpaper's like updates. Listens only once.
 */
class AttachStateListener(
    private val likeView: PokemonWallpaperLikeTextView,
    private val view: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val owner = ViewTreeLifecycleOwner.get(view) ?: return
        likeView.scope = owner.lifecycleScope
        if (likeView.wallpaperId != -1) {
            likeView.collectUpdates()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}

/** Shows each like state: the count, selected while liked; the view appears with the first state. */
class UpdatesCollector(private val likeView: PokemonWallpaperLikeTextView) : FlowCollector<PokemonWallpaperLike> {
    override suspend fun emit(value: PokemonWallpaperLike) {
        likeView.like = value
        likeView.text = value.likes.toString()
        likeView.isSelected = value.liked
        likeView.visibility = View.VISIBLE
    }
}
