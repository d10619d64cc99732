package app.settings.screen

import app.clicks.ExtendedClickDispatcher
import app.ext.isTestDevice
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import kotlin.jvm.internal.Ref.IntRef as p_2

class FeatureFlagsCoroutine(private val activity: SettingsActivity) {

    suspend operator fun invoke() {
        // The trigger gets a click listener only on test devices.
        if (activity.isTestDevice()) {
            // Shared state for the click listener across taps
            val tapCounter = p_2()
            activity.binding.featureFlagsTrigger.setOnClickListener(ExtendedClickDispatcher(activity, tapCounter))
        }
    }
}
