/*
 * Saves the unit system picked on the settings screen, then redraws the current-weather widget
 * from the weather cached in shared preferences so that its figures use the new units. The cached
 * JSON is decoded with Moshi. Decoding failures are logged through Timber and don't stop the
 * analytics event at the end.
 */
package app.settings.screen

import android.content.SharedPreferences
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.ext.logEvent
import app.widget.CurrentWeatherWidgetUpdater
import com.valletec.galretor.R
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import com.squareup.moshi.Moshi
import model.units.UnitSystem
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class UnitsListener(private val activity: SettingsActivity): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val unitSystem = when (checkedId) {
            R.id.thirdOptionOne -> UnitSystem.IMPERIAL
            R.id.thirdOptionTwo -> UnitSystem.METRIC
            else -> null
        }

        if (unitSystem != null) {
            activity.settings.setUnits(unitSystem)

            // Refresh the widget with the cached weather so it shows the new units
            val sharedPrefs by inject<SharedPreferences>(SharedPreferences::class.java)
            // Missing keys read as empty strings, and the blank check below treats them like blank
            // values, so the widget update is skipped.
            val currentAddressName =
                sharedPrefs.getString("CURRENT_ADDRESS_NAME", "")
            val currentWeather =
                sharedPrefs.getString("CURRENT_WEATHER", "")

            if (!currentAddressName.isNullOrBlank() && !currentWeather.isNullOrBlank()) {
                try {
                    // Parsing sits inside the try, so malformed JSON is logged and the setting
                    // change still goes through.
                    val serializerFactory = inject<Moshi>(Moshi::class.java).value
                    val decodedCurrentWeather = serializerFactory
                        .adapter(WidgetCurrentWeather::class.java)
                        .fromJson(currentWeather)

                    // fromJson returns null when the stored JSON is the literal null; that case
                    // only logs a warning.
                    if (decodedCurrentWeather != null) {
                        CurrentWeatherWidgetUpdater.updateWidget(
                            activity,
                            currentAddressName,
                            decodedCurrentWeather,
                            unitSystem
                        )
                    } else {
                        Timber.w("Skipping update, currentWeather was null!")
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // The event is logged for every recognised unit, whether or not the widget was
            // refreshed.
            activity.logEvent("toggle_setting", bundleOf(
                "item_category" to "units",
                "item_name" to unitSystem.name.lowercase()
            ))
        }
    }
}
