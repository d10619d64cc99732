/*
 * Sizes the gallery list and places the loading animation once the bottom sheet's image header has
 * been laid out. The fragment registers it on the header view when that view has no layout yet; it
 * measures the header's bottom edge within the content layout, gives the list the rest of the
 * coordinator's height, and centres the animation in the space below the header.
 */
package app.gallery

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import logging.Logger2
import app.ui.binding.LottieHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valletec.galretor.R

class BottomSheetLayoutListener(
    private val binding: LottieHeaderBinding,
    private val dialog: Dialog,
    private val parentHeight: Int,
    private val sheetHeight: Int,
    private val fragment: SunriseSunsetBottomSheetDialogFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        newLeft: Int,
        newTop: Int,
        newRight: Int,
        newBottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaches first so the work runs once; the layout param changes below cause a new layout
        // pass, which would call this listener again.
        view.removeOnLayoutChangeListener(this)

        val flickrImageViewRectangle = Rect()
        binding.flickrImageView.getDrawingRect(flickrImageViewRectangle)
        // Converts the header's own rect into content-layout coordinates, so its bottom is the
        // distance from the top of the sheet content.
        binding.contentLayout.offsetDescendantRectToMyCoords(binding.flickrImageView, flickrImageViewRectangle)
        val relativeBottom = flickrImageViewRectangle.bottom

        val parent = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.coordinator)
        // Shadows the constructor value, which is used only when the coordinator view cannot be
        // found.
        val parentHeight = parent?.height ?: parentHeight
        Logger2.log("Relative Bottom: $relativeBottom, Parent Height: $parentHeight")

        binding.recyclerView.updateLayoutParams {
            height = parentHeight - relativeBottom
        }
        binding.animationView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Example: sheetHeight 1700, relativeBottom 500, lottie size 200 gives (1700 − 500) /
            // 2 − 100 = 500 px top margin.
            val margin = (sheetHeight - relativeBottom) / 2 - fragment.resources.getDimensionPixelSize(
                R.dimen.image_gallery_lottie_size
            ) / 2
            setMargins(0, margin, 0, 0)
        }
    }
}
