/*
 * Runnable that places an image vertically inside its ConstraintLayout parent from a bias value.
 */
package app.pokemon.detail

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class SetBiasRunnable(private val imageView: ImageView, private val bias: Float) : Runnable {

    override fun run() {
        imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Bias 0 gives 1.0 (bottom), 1 gives 0.5, and 2 gives 0.0 (top). The cast throws
            // unless the params are ConstraintLayout's.
            verticalBias = 1 - bias / 2
        }
    }
}
