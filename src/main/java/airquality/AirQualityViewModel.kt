/*
 * Loads air quality readings for one address and publishes chart entries, legend entries and the
 * details of the selected hour as a single State through LiveData. The init block runs the load on
 * the given dispatcher. It resolves the location's time zone, then takes a current reading from
 * fetchMoonPhase and later readings from fetchAlerts, each rounded to the start of its hour. The
 * hour of epochSeconds picks the first chart position. select later swaps only the details, which
 * itemAt builds by matching an index value to a legend entry and icon.
 */
package airquality

import address.Address2 as Address
import ads.BillingManager
import ads.FeatureFlagManager
import ads.RemoteConfigManager
import ads4.BottomSheetAdUnit
import airquality2.AirQualityLegend
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProductType
import app.chart.GraphItem
import app.chart.IndexItem
import app.date.toStartOfHour
import app.ext.getLocalCompat
import app.ext.launchSafelyOn
import app.flickr.TimeZoneRepository
import app.flickr.WeatherRepository
import app.model.weather.AirQuality
import app.time.fromSecondsToDate
import com.valletec.galretor.R
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import util.AppUtils

class AirQualityViewModel(
    context: Context,
    epochSeconds: Long,
    address: Address,
    timeZoneRepository: TimeZoneRepository,
    weatherRepository: WeatherRepository,
    billingManager: BillingManager,
    featureFlagsManager: FeatureFlagManager,
    remoteConfigManager: RemoteConfigManager,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Posted from init once loading ends and set again by select.
     */
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState
    /**
     * Short weekday name in the device locale; the location's time zone is applied once it is
     * known.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("EEE", context.getLocalCompat())
    /**
     * The current reading comes first, then the forecasts; its positions match graphItems and the
     * indexes itemAt accepts.
     */
    private val airQualityTimes = mutableListOf<AirQualityTime>()

    private val items = AirQualityLegend(context).entries

    init {
        viewModelScope.launchSafelyOn(dispatcher) {
            val latitude = address.latitude
            val longitude = address.longitude
            val timeZone = timeZoneRepository.getTimeZone(
                latitude,
                longitude
            )
            // Labels then show the weekday at the location rather than on the device.
            dateFormat.timeZone = timeZone

            val calendar = Calendar.getInstance()
            calendar.timeZone = timeZone
            // Without a current reading, the cutoff for forecasts stays at the present moment.
            var currentSeconds = calendar.timeInMillis / 1000
            run {
                val currentWeather = weatherRepository.fetchMoonPhase(latitude, longitude)
                if (currentWeather?.airQuality != null) {
                    val epochMillis = currentWeather.epochSeconds.fromSecondsToDate().toStartOfHour(Calendar.HOUR_OF_DAY)
                    // The cutoff becomes the current reading's hour. A reading at 10:37 gives
                    // 10:00, so a 10:00 forecast is dropped and an 11:00 one is kept.
                    currentSeconds = epochMillis.time / 1000
                    airQualityTimes += AirQualityTime(currentWeather.airQuality, currentSeconds)
                }
            }

            // Forecasts are rounded to their hour. Those without air quality, those not after the
            // cutoff and those with a value of 0 or less are dropped.
            val airQualityItems = weatherRepository.fetchAlerts(latitude, longitude)
                .map {
                    val epochMillis = it.epochSeconds.fromSecondsToDate().toStartOfHour(Calendar.HOUR_OF_DAY)
                    val epochSeconds = epochMillis.time / 1000
                    it.airQuality?.let { airQuality -> AirQualityTime(airQuality, epochSeconds) }
                }
                .filterNotNull()
                .filter { it.epochSeconds > currentSeconds }
                .filter { it.airQuality.value > 0 }

                // The leading forecasts, taken with bounds 0 and 5, are appended after the current
                // reading.
                airQualityTimes += AppUtils.safeSubList(airQualityItems, 0, 5)

            // One chart entry per stored reading in the same order, colored from the reading's
            // colorRes.
            val graphItems = airQualityTimes.map {
                val airQuality = it.airQuality
                GraphItem(
                    dateFormat.format(it.epochSeconds.fromSecondsToDate()),
                    airQuality.value,
                    ContextCompat.getColor(context, airQuality.colorRes)
                )
            }

            val bottomSheetAdUnit = BottomSheetAdUnit.AIR_QUALITY_BOTTOM_SHEET_DIALOG_FRAGMENT
            val isAdUnitEnabled = bottomSheetAdUnit.shouldShowAd(featureFlagsManager, remoteConfigManager)
            // The banner is set only if ad removal is not purchased and the ad unit is enabled.
            val bannerAdUnit = if (!billingManager.isPurchased(ProductType.AD_FREE) && isAdUnitEnabled) {
                bottomSheetAdUnit
            } else {
                null
            }

            // The requested moment is rounded to its hour so it can equal a stored hour start
            // exactly; with no match, position DEFAULT_INDEX is used.
            val selectedSeconds = epochSeconds.fromSecondsToDate().toStartOfHour(Calendar.HOUR_OF_DAY).time / 1000
            var selectedIndex = airQualityTimes.indexOfFirst { it.epochSeconds == selectedSeconds }
            if (selectedIndex == -1) {
                selectedIndex = AirQualityBottomSheetFragment.DEFAULT_INDEX
            }

            // postValue is used because this may run off the main thread.
            mutableState.postValue(State(itemAt(selectedIndex), graphItems, selectedIndex, items, bannerAdUnit))
        }
    }

    /**
     * The order must follow the legend entries, because itemAt picks an icon by legend position. A
     * getter, as the load that init starts may call itemAt before the constructor reaches this line.
     */
    private val iconResIds get() = listOf(
        R.drawable.ic_airquality_level1,
        R.drawable.ic_airquality_level2,
        R.drawable.ic_airquality_level3,
        R.drawable.ic_airquality_level4,
        R.drawable.ic_airquality_level5,
        R.drawable.ic_airquality_level6,
    )

    /**
     * Returns null when the position is out of range or the value lies in no legend range. The
     * legend position also picks the icon, so a value in the second range gets
     * ic_airquality_level2.
     */
    fun itemAt(position: Int): SelectedAirQuality? {
        val airQualityTime = airQualityTimes.getOrNull(position) ?: return null
        val aqi = airQualityTime.airQuality.value
        val levelIndex = items.indexOfFirst { aqi in it.range }
        val item = items.getOrNull(levelIndex) ?: return null
        val levelName = item.level
        val timeLabel = dateFormat.format(airQualityTime.epochSeconds.fromSecondsToDate())
        val color = item.color
        val icon = iconResIds[levelIndex]

        return SelectedAirQuality(
            details = AirQualityDetails(
            aqi,
            levelIndex,
            levelName,
            timeLabel,
            color,
                icon
        ), item = item)
    }

    /** A chart tap: the details of that position replace the shown ones. */
    fun select(position: Int) {
        // Does nothing before the first State arrives. It uses the value setter, so LiveData
        // requires the call on the main thread.
        mutableState.value?.let { mutableState.value = it.copy(currentState = itemAt(position)) }
    }

    /**
     * graphItemPosition is the index selected when loading ended; currentState is null when itemAt
     * found nothing there.
     */
    data class State(
        val currentState: SelectedAirQuality?,
        val graphItems: List<GraphItem>,
        val graphItemPosition: Int,
        val items: List<IndexItem>,
        val bannerAdUnit: BottomSheetAdUnit?
    )

    /**
     * epochSeconds is always the start of an hour.
     */
    data class AirQualityTime(val airQuality: AirQuality, val epochSeconds: Long)

    class SelectedAirQuality(
        val details: AirQualityDetails,
        val item: IndexItem
    )

    class AirQualityDetails(
        @JvmField
        val aqi: Int,
        @JvmField
        val levelIndex: Int,
        @JvmField
        val level: String,
        @JvmField
        val timeLabel: String,
        @ColorInt
        @JvmField
        val color: Int,
        @DrawableRes
        @JvmField
        val icon: Int,
    )
}
