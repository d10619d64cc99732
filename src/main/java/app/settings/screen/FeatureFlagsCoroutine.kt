/*
 * Only on test devices, makes the settings title tappable by installing an
 * ExtendedClickDispatcher; other devices get no listener.
 */
package app.settings.screen

import app.clicks.ExtendedClickDispatcher
import app.ext.isTestDevice
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FeatureFlagsCoroutine(private val activity: SettingsActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isTestDevice()) {
            // Shared state for the click listener across taps
            val tapCounter = IntRef()
            // A new counter is made on each invoke, so running this again starts the tap count
            // from zero.
            activity.binding.titleText.setOnClickListener(ExtendedClickDispatcher(activity, tapCounter))
        }
    }
}
