/*
 * Calls delay(250), then pushes the new photo list into the open viewer or closes it when the list
 * is empty, and records the new count on the fragment.
 */
package app.gallery

import logging.Logger2
import app.ui.delay
import photo.FlickrPhoto

class GalleryUpdateCoroutine(
    private val fragment: SunriseSunsetBottomSheetDialogFragment,
    private val images: List<FlickrPhoto>,
) {

    suspend operator fun invoke() {
        delay(250)

        fragment.imageGallery?.run {
            if (images.isNotEmpty()) {
                dialog.updateImages(images)
            } else {
                dialog.close()
            }
        }

        val old = fragment.galleryImageCount
        fragment.galleryImageCount = images.size
        Logger2.log("Updating gallery: $old -> ${fragment.galleryImageCount}")
    }
}
