/*
 * Finishes setup for a PokemonWallpaperLikeTextView that was not attached when built. On attach,
 * it gives the view its tree owner's lifecycle scope and starts collecting like updates if an id
 * is already set.
 */
package com.valletec.galretor.ui.shared.view

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import logging.Logger2

internal class AttachStateListener(private val targetView: View, private val likeTextView: PokemonWallpaperLikeTextView) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removed first, so this setup runs at most once.
        targetView.removeOnAttachStateChangeListener(this)
        ViewTreeLifecycleOwner.get(likeTextView)?.also {
            likeTextView.scope = it.lifecycleScope
            Logger2.printer.log("Found lifecycle scope: ${likeTextView.scope} for owner: $it")

            if (likeTextView.wallpaperId != -1) {
                likeTextView.collectUpdates()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

}
