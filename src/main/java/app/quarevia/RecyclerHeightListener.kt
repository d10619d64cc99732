/*
 * Keeps a recycler view's height at the tallest height seen on any layout pass, so the list only
 * ever grows. It keeps that peak in the fragment's lastIndex field and writes it into the view's
 * layout params.
 */
package app.quarevia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRecyclerBinding

class RecyclerHeightListener(
    private val binding: ConstraintRecyclerBinding,
    private val fragment: PokemonDetailsSearchDialogFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val recyclerView = binding.recyclerView as RecyclerView
        // Only a taller measurement counts. For example, heights of 300, 500 and then 400 leave
        // the height pinned at 500.
        if (recyclerView.height > fragment.lastIndex) {
            fragment.lastIndex = recyclerView.height
            recyclerView.layoutParams = recyclerView.layoutParams.apply {
                height = fragment.lastIndex
            }
        }
    }
}
