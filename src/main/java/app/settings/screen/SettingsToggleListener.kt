/*
 * One listener class serves two radio groups, chosen by the mode given at construction: the
 * weather source group and the shake feedback group. Each branch maps the checked id to a value,
 * ignores unrecognised ids, saves the value and logs a toggle_setting event.
 */
package app.settings.screen

import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.ext.logEvent
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import model.units.WeatherSource

class SettingsToggleListener(private val activity: SettingsActivity,
                             private val mode: Int
): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Mode 0 handles the weather source group, any other mode the shake feedback group
        when (mode) {
            0 -> {
                val newSource = when (checkedId) {
                    R.id.secondGroupSuboptionHeading -> WeatherSource.ACCU_WEATHER
                    R.id.secondOptionThree -> WeatherSource.OPEN_WEATHER_MAP
                    else -> null
                }

                // A null source means an id outside the two known buttons, so nothing is saved or
                // logged.
                if (newSource != null) {
                    activity.settings.setSource(newSource)
                    activity.logEvent("toggle_setting", bundleOf(
                            "item_category" to "source",
                            "item_name" to newSource.name.lowercase()
                    ))
                }
            }
            else -> {
                val shouldUseCoins = when (checkedId) {
                    R.id.radioFive -> false
                    R.id.radioFour -> true
                    else -> null
                }

                if (shouldUseCoins != null) {
                    // The flag is set in memory and is also written to preferences under
                    // SHAKE_REFRESH; apply writes asynchronously without blocking the UI thread.
                    activity.settings.shakeRefresh = shouldUseCoins
                    activity.settings.preferences
                            .edit()
                            .putBoolean(
                                    "SHAKE_REFRESH",
                                    activity.settings.shakeRefresh
                            )
                            .apply()

                    // item_name carries the boolean as text, for example "true - shake_feedback"
                    // after radioFour is checked.
                    activity.logEvent("toggle_setting", bundleOf(
                            "item_category" to "shake_feedback",
                            "item_name" to "$shouldUseCoins - shake_feedback"
                    ))
                }
            }
        }
    }
}
