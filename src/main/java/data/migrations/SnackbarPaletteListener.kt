package data.migrations

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.palette.graphics.Palette
import app.ui.showStyledSnackbar
import com.google.android.material.snackbar.Snackbar

/**
 * The wallpaper snackbar's palette step: once the palette of the wallpaper's placeholder colour is
 * ready, shows the message on that colour with the swatch's readable text colour (white without
 * one).
 */
class SnackbarPaletteListener(
    private val view: View,
    private val message: String,
    private val backgroundDrawable: Drawable
) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val textColor = palette?.dominantSwatch?.bodyTextColor ?: Color.WHITE
        view.showStyledSnackbar(message, Snackbar.LENGTH_SHORT, backgroundDrawable, textColor)
    }
}
