/*
 * Loads wind data for one address on a background dispatcher and exposes it as a single State for
 * a wind chart with a Beaufort legend. The init coroutine resolves the address's time zone, fills
 * two wind lists and their chart items once, picks the starting position from fixedTime and posts
 * the first State. One list comes from fetchMoonPhase plus weekly forecasts, the other from
 * fetchAlerts. After that, select and showDaily change the isDay flag or the matching index, and
 * publish copies the last State with a fresh current entry and chart list.
 */
package app.ui.windspeed

import ads.BillingManager
import ads.FeatureFlagManager
import ads.RemoteConfigManager
import ads.SettingsManager
import ads4.BottomSheetAdUnit
import address.Address2 as Address
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import com.valletec.galretor.R
import app.billing.ProductType
import app.ext.dateTimeFormatter
import app.ext.getLocalCompat
import app.ext.launchSafelyOn
import app.flickr.TimeZoneRepository
import app.flickr.WeatherRepository
import app.model.weather.Wind
import org.apache.commons.lang3.time.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import util.safeSubList
import model.units.UnitSystem
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import wind.scale.BeaufortScaleItem
import wind.scale.BeaufortScaleTable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

internal class WindSpeedViewModel(
    context: Context,
    settingsManager: SettingsManager,
    address: Address,
    timeZoneRepository: TimeZoneRepository,
    private val weatherRepository: WeatherRepository,
    private val preferences: SharedPreferences,
    billingManager: BillingManager,
    featureFlagsManager: FeatureFlagManager,
    fixedTime: Long,
    remoteConfigManager: RemoteConfigManager,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Holds epoch seconds rounded to the hour, so the fixedTime lookup in init can match entries
     * by plain equality.
     */
    private data class WindTime(val wind: Wind, val epochSeconds: Long)
    /**
     * Positions into the wind lists; isDay decides which one is read, and both start at 0.
     */
    private var nightIndex = 0
    private var dayIndex = 0
    class GraphItem(@JvmField val label: String, @JvmField val speed: Float, @JvmField @ColorInt val color: Int)

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    /**
     * -1 means no fixed time: isDay is then restored from preferences, defaulting to false;
     * otherwise it is forced to true.
     */
    private val hasFixedTime = fixedTime != -1L
    private var isDay = if (!hasFixedTime) preferences.getBoolean(
        WindSpeedViewModel.IS_DAY,
        false
    ) else true

    class CurrentState(val currentWind: CurrentWind, val beaufortItem: BeaufortScaleItem?)

    class CurrentWind(@JvmField val wind: Wind, @JvmField val units: UnitSystem, @JvmField val index: Int, @JvmField val time: String)

    /**
     * A data class so publish can copy it and replace only the fields that change.
     */
    data class State(val currentState: CurrentState?, val beaufortScaleItems: List<BeaufortScaleItem>, val graphItems: List<GraphItem>, val graphItemPosition: Int, val bannerAdUnit: BottomSheetAdUnit?, val isDay: Boolean, val units: UnitSystem)

    private val units = settingsManager.getUnits()
    private val beaufortScaleItems = BeaufortScaleTable(context, units).items
    /**
     * Both formatters get the address's time zone in init before any label is formatted.
     */
    private val hourFormat = context.dateTimeFormatter(false, false)
    private val dayFormat = SimpleDateFormat("EEE", context.getLocalCompat())
    /**
     * Filled once by init and never cleared; each graph item list is built in the same order as
     * its wind list, so one index addresses both.
     */
    private val dayWindTimes = mutableListOf<WindTime>()
    private val nightWindTimes = mutableListOf<WindTime>()

    private val dayGraphItems = mutableListOf<GraphItem>()
    private val nightGraphItems = mutableListOf<GraphItem>()

    init {
        viewModelScope.launchSafelyOn(dispatcher) {
            val lat = address.latitude
            val lon = address.longitude

            val timeZone = timeZoneRepository.getTimeZone(lat, lon)
            // Set before loading because chart labels are formatted during loading; without it
            // they would use the device zone.
            hourFormat.timeZone = timeZone
            dayFormat.timeZone = timeZone

            // Both loads finish in sequence before the index lookup below, which reads both lists.
            loadDayForecast(lat, lon, timeZone, context)
            loadNightForecast(lat, lon, context)

            val bannerAdUnit = BottomSheetAdUnit.WIND_SPEED_BOTTOM_SHEET_DIALOG_FRAGMENT
            val shouldShowAd = bannerAdUnit.shouldShowAd(featureFlagsManager, remoteConfigManager)
            // The banner unit is set only when the AD_FREE product is not purchased and
            // shouldShowAd returns true.
            val isAdFree = !billingManager.isPurchased(ProductType.AD_FREE)
            val adUnit = when {
                isAdFree && shouldShowAd -> bannerAdUnit
                else -> null
            }

            // fixedTime is rounded to the hour like the list entries, so a time of 14:20 matches
            // an entry stored for 14:00.
            val epochSeconds = DateUtils.round(u_2.c(fixedTime), Calendar.HOUR_OF_DAY).time / 1000L
            // When isDay is true the night list is searched and the result goes to dayIndex,
            // matching what getSelectedIndex and the shown chart list use.
            val index = if (isDay) {
                nightWindTimes.indexOfFirst { it.epochSeconds == epochSeconds }
            } else {
                dayWindTimes.indexOfFirst { it.epochSeconds == epochSeconds }
            }
            if (isDay) {
                dayIndex = index
            } else {
                nightIndex = index
            }

            // No matching hour gives -1, which is replaced by 0 so the first entry is selected; on
            // an empty list the current state is still null.
            if (getSelectedIndex() == -1) {
                if (isDay) {
                    dayIndex = 0
                } else {
                    nightIndex = 0
                }
            }

            // postValue, because this runs on the given dispatcher rather than the main thread.
            mutableState.postValue(
                State(
                    getCurrentState(),
                    beaufortScaleItems,
                    if (isDay) nightGraphItems else dayGraphItems,
                    getSelectedIndex(),
                    adUnit,
                    isDay,
                    units
                )
            )
        }
    }

    private suspend fun loadNightForecast(
        lat: Float,
        lon: Float,
        context: Context
    ) {
        // Each alert becomes one entry, labelled with a short weekday through dayFormat.
        val alerts = weatherRepository.getActiveDataSource().fetchAlerts(lat, lon)
        val nightForecastWindTimes = alerts
            .map { WindTime(it.wind, DateUtils.round(u_2.c(it.epochSeconds), Calendar.HOUR_OF_DAY).time / 1000L) }
        nightWindTimes.addAll(nightForecastWindTimes)
        nightGraphItems.addAll(nightWindTimes.map { windTime ->
            val wind = windTime.wind
            val epochSeconds = windTime.epochSeconds
            val date = dayFormat.format(u_2.c(epochSeconds))
            val speed = wind.speed
            val ms = speed.convertTo(units)
            // Picks the first Beaufort row whose range contains the converted speed; with no match
            // pos is -1, getOrNull gives null and the fallback color is used.
            val pos = beaufortScaleItems.indexOfFirst { it.windSpeedRange.contains(ms) }
            val beaufortScaleItem = beaufortScaleItems.getOrNull(pos)
            @ColorInt val color = beaufortScaleItem?.color ?: ContextCompat.getColor(context, R.color.temperature)
            GraphItem(date, ms, color)
        })
    }

    private suspend fun loadDayForecast(
        lat: Float,
        lon: Float,
        timeZone: TimeZone,
        context: Context
    ) {
        val forecasts = weatherRepository.getActiveDataSource().fetchMoonPhase(lat, lon)
        // Epoch millis do not depend on the zone, so this cutoff is simply now, unless a single
        // forecast is found below.
        var currentEpochSecond: Long = Calendar.getInstance(timeZone).timeInMillis / 1000L
        if (forecasts != null) {
            val forecastEpochSeconds = DateUtils.round(u_2.c(forecasts.epochSeconds), Calendar.HOUR_OF_DAY).time / 1000L
            val windTime = WindTime(forecasts.wind, forecastEpochSeconds)
            dayWindTimes.add(windTime)
            // The cutoff moves to that forecast's hour, so weekly entries for the same hour are
            // not added again.
            currentEpochSecond = forecastEpochSeconds
        }

        val weeklyForecasts = weatherRepository.fetchWeeklyForecasts(lat, lon)
        val windTimes = weeklyForecasts
            .map { WindTime(it.wind, DateUtils.round(u_2.c(it.epochSeconds), Calendar.HOUR_OF_DAY).time / 1000L) }
            .filter { it.epochSeconds > currentEpochSecond }
        // Keeps at most the first 12 remaining entries, giving up to 13 with the single forecast
        // above.
        dayWindTimes.addAll(windTimes.safeSubList(0, 12))

        dayGraphItems.addAll(dayWindTimes.map { windTime ->
            val wind = windTime.wind
            val epochSeconds = windTime.epochSeconds
            val date = hourFormat.format(u_2.c(epochSeconds))
            val speed = wind.speed
            val ms = speed.convertTo(units)
            val pos = beaufortScaleItems.indexOfFirst { it.windSpeedRange.contains(ms) }
            val beaufortScaleItem = beaufortScaleItems.getOrNull(pos)
            @ColorInt val color = beaufortScaleItem?.color ?: ContextCompat.getColor(context, R.color.temperature)
            GraphItem(date, ms, color)
        })
    }

    fun getCurrentState(): CurrentState? {
        // getOrNull turns an index outside the list, such as a bad chart position or an empty
        // list, into a null state.
        val time = (if (isDay) nightWindTimes else dayWindTimes).getOrNull(getSelectedIndex())
        if (time != null) {
            val wind = time.wind
            val epochSeconds = time.epochSeconds
            val speed = wind.speed
            val ms = speed.convertTo(units)
            val pos = beaufortScaleItems.indexOfFirst { it.windSpeedRange.contains(ms) }
            // Uses the same formatter that labelled the chosen list, so the time text matches the
            // chart labels.
            val formatter = if (isDay) dayFormat else hourFormat
            // Stored seconds are turned back into milliseconds for the formatter.
            val timeStr = formatter.format(epochSeconds * 1000L)
            val currentWind = CurrentWind(wind, units, pos, timeStr)
            val beaufortScaleItem = beaufortScaleItems.getOrNull(pos)
            return CurrentState(currentWind, beaufortScaleItem)
        }
        return null
    }

    /** A chart tap: the wind of that position of the shown list is selected. */
    fun select(position: Int) {
        // Only the index of the list being shown changes; the other list keeps its position.
        if (isDay) dayIndex = position else nightIndex = position
        publish()
    }

    /** The chart's switch: the daily list when true, the hourly one otherwise; the choice is kept. */
    fun showDaily(daily: Boolean) {
        isDay = daily
        // apply writes asynchronously; the stored value is read again only when a later instance
        // has no fixed time.
        preferences.edit().putBoolean(IS_DAY, daily).apply()
        publish()
    }

    private fun publish() {
        // Before init posts the first State there is nothing to copy, so changes stay in the
        // fields until that post reads them.
        val state = mutableState.value ?: return
        // Setting value directly requires the main thread under LiveData's rules.
        mutableState.value = state.copy(
            currentState = getCurrentState(),
            graphItems = if (isDay) nightGraphItems else dayGraphItems,
            graphItemPosition = getSelectedIndex(),
            isDay = isDay
        )
    }

    fun getSelectedIndex(): Int {
        return if (isDay) dayIndex else nightIndex
    }

    companion object {
        /**
         * Preference key for the last chart mode chosen in showDaily.
         */
        private const val IS_DAY = "IS_DAY"
    }
}
