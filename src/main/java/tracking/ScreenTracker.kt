package tracking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ext.logEvent

/**
 * Records that a screen was shown: a Firebase Analytics "screen_view" event whose screen name and
 * class are the given name, as GalleryOpener logs it for the image viewer.
 */
object ScreenTracker {
    @JvmStatic
    fun trackScreen(fragment: Fragment, screenName: String) {
        fragment.requireContext().logEvent(
            "screen_view",
            bundleOf("screen_name" to screenName, "screen_class" to screenName)
        )
    }
}
