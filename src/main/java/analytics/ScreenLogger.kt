package analytics

import androidx.fragment.app.Fragment
import tracking.ScreenTracker

/** The filters sheet's name for ScreenTracker: records a "screen_view" for the given screen. */
object ScreenLogger {
    @JvmStatic
    fun logScreen(fragment: Fragment, screenName: String) = ScreenTracker.trackScreen(fragment, screenName)
}
