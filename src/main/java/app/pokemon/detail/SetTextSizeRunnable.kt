/*
 * Runnable that sets a label's text size and its horizontal position within a ConstraintLayout
 * parent.
 */
package app.pokemon.detail

import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class SetTextSizeRunnable(
    private val textView: TextView,
    private val textSize: Float,
    private val radius: Float
) : Runnable {

    override fun run() {
        // The size is taken as raw pixels, not scaled sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.layoutParams =
            (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Radius 0 gives 0.0 (start), 1 gives 0.5 (centre), and 2 gives 1.0 (end). The
                // cast throws for non-ConstraintLayout params.
                horizontalBias = radius / 2
            }
    }
}
