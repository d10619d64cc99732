/*
 * Maps the checked refresh-rate radio button to a RefreshInterval, saves it to settings and logs
 * the choice.
 */
package app.settings.screen

import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.ext.logEvent
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import model.units.RefreshInterval

class RefreshRateListener(private val activity: SettingsActivity): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Button numbers don't follow interval order: fourthRadioButton1 is 120 min. Any id not
        // listed, such as the -1 a cleared RadioGroup reports, falls back to 60 min.
        val refreshRate = when (checkedId) {
            R.id.fourthRadioButton3 -> RefreshInterval.THIRTY_MIN
            R.id.fourthRadioButton2 -> RefreshInterval.FIFTEEN_MIN
            R.id.fourthRadioButton1 -> RefreshInterval.ONE_HUNDRED_TWENTY_MIN
            else -> RefreshInterval.SIXTY_MIN
        }

        activity.settings.setRefreshRate(refreshRate)

        activity.logEvent("toggle_setting", bundleOf(
                "item_category" to "refresh_rate",
                "item_name" to refreshRate.name.lowercase()
        ))
    }
}
