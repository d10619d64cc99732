package com.valletec.galretor.ui.shared.view

import android.view.View
import com.valletec.galretor.R
import kotlinx.coroutines.flow.FlowCollector
import app.model.PokemonWallpaperLike

internal class UpdatesCollector(private val view: PokemonWallpaperLikeTextView) : FlowCollector<PokemonWallpaperLike> {

    /**
     * Each emission reveals the view, picks the filled or outlined icon from liked, shows the
     * count, and keeps the state in like.
     */
    override suspend fun emit(state: PokemonWallpaperLike) {
        view.visibility = View.VISIBLE

        val liked = state.liked
        val likes = state.likes

        val drawableRes = if (liked) R.drawable.ic_like_pokemon_filled else R.drawable.ic_like_pokemon

        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        view.text = likes.toString()

        view.like = state
    }

}
