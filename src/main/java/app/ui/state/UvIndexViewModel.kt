/*
 * Builds the UV index screen state once, in a coroutine started when the view model is
 * constructed. It reads the location's time zone, an instant reading and the daily forecasts, and
 * merges them into a list of UVIndexTime. It then posts a State holding graph points, the level
 * list, the chosen selection and an optional banner ad unit. uvIndexTimes and dateFormat are
 * filled inside that coroutine and later read by createSelection, which returns null while
 * uvIndexTimes is still empty.
 */
package app.ui.state

import address.Address2 as Address
import ads.BillingManager
import ads.FeatureFlagManager
import ads.RemoteConfigManager
import ads4.BottomSheetAdUnit
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.billing.ProductType
import app.chart.GraphItem
import app.chart.IndexItem
import app.ext.launchSafelyOn
import app.ext.getLocalCompat
import app.flickr.TimeZoneRepository
import app.flickr.WeatherRepository
import app.model.weather.UVIndex
import com.valletec.galretor.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import util.safeSubList
import uvindex.UvIndexLevels
import org.apache.commons.lang3.time.DateUtils

class UvIndexViewModel(
  context: Context,
  epochSeconds: Long,
  address: Address?,
  timeZoneRepository: TimeZoneRepository,
  weatherRepository: WeatherRepository,
  billingManager: BillingManager,
  featureFlagsManager: FeatureFlagManager,
  remoteConfigManager: RemoteConfigManager,
  dispatcher: CoroutineDispatcher
) : ViewModel() {
  /**
   * In the shown code this is written only with postValue from the init coroutine; observers read
   * it through state.
   */
  @JvmField val mutableState = MutableLiveData<State>()
  val state: LiveData<State> = mutableState
  /**
   * Formats weekday abbreviations; init replaces its time zone with the zone of the coordinates,
   * so labels follow the location and not the device.
   */
  private val dateFormat = SimpleDateFormat("EEE", context.getLocalCompat())
  /**
   * Holds the instant reading, if any, followed by the daily entries, so an index here is also a
   * graph position.
   */
  private val uvIndexTimes = ArrayList<UVIndexTime>()
  private val items = UvIndexLevels(context).levels

  init {
    launchSafelyOn(viewModelScope, context = dispatcher) {
      val latitude = address!!.latitude
      val longitude = address.longitude
      val zone = timeZoneRepository.getTimeZone(latitude, longitude)
      dateFormat.timeZone = zone
      // Instead of getting date values based on the timeZone of the device, we use time zone of coordinates.
      val localDate = java.util.Calendar.getInstance().apply {
        timeZone = zone
      }.timeInMillis / 1000L
      // Daily entries must be strictly later than this point; it moves to the rounded instant time
      // when an instant reading exists.
      var basePointSeconds = localDate

      // Current value is based on instantBySeconds.uvIndex
      val instantBySeconds = weatherRepository.fetchMoonPhase(latitude, longitude)
      val instantaneousUVIndex = instantBySeconds?.uvIndex
      if (instantBySeconds != null && instantaneousUVIndex != null) {
        val instantBySecondsDateTime = u_2.c(instantBySeconds.epochSeconds)
        // DateUtils.round returns a Date, and dividing its millisecond time by 1000 gives epoch
        // seconds comparable with the other entries.
        val date = DateUtils.round(instantBySecondsDateTime, 11).time / 1000L
        uvIndexTimes.add(UVIndexTime(instantaneousUVIndex, date))
        basePointSeconds = date
      }

      // Next 5 days values are based on daily forecasts
      val dailyForecasts = weatherRepository.getActiveDataSource().fetchPollenCounts(latitude, longitude)
      // Forecasts without a UV index are dropped. Of the rest, only entries later than
      // basePointSeconds with a value above zero stay, so the daily list skips the instant's slot
      // and zero readings.
      val dailyUVIndexes = dailyForecasts.mapNotNull {
        val date = u_2.c(it.epochSeconds)
        val instantaneousDateTime = DateUtils.round(date, 11).time / 1000L
        val dailyUVIndex = it.uvIndex
        if (dailyUVIndex != null) UVIndexTime(dailyUVIndex, instantaneousDateTime) else null
      }.filter {
        (it.epochSeconds > basePointSeconds) && (it.uvIndex.value > 0)
      }
      // safeSubList(0, 5) takes the range from 0 until 5 of the filtered daily entries.
      uvIndexTimes.addAll(dailyUVIndexes.safeSubList(0, 5))

      val graphItems: MutableList<GraphItem> = ArrayList()
      // One GraphItem per entry in the same order, so a selected graph position maps directly to
      // an index into uvIndexTimes.
      for (uvIndexTime in uvIndexTimes) {
        val dateTime = u_2.c(uvIndexTime.epochSeconds)
        val axisLabel = dateFormat.format(dateTime)
        @ColorInt val textColor = ContextCompat.getColor(context, uvIndexTime.uvIndex.colorRes)
        graphItems.add(GraphItem(axisLabel, uvIndexTime.uvIndex.value, textColor))
      }

      val initialPosition = 0
      // The ad unit is kept only when shouldShowAd is true and the ad-free product was not
      // purchased; otherwise State receives null.
      val bannerAdUnit = BottomSheetAdUnit.UV_INDEX_BOTTOM_SHEET_DIALOG_FRAGMENT.takeIf { adUnit ->
        val adVisible = adUnit.shouldShowAd(featureFlagsManager, remoteConfigManager)
        val purchased = billingManager.isPurchased(ProductType.AD_FREE)
        !purchased && adVisible
      }
      // Select the entry matching the requested time, falling back to the first one
      val baseSeconds = DateUtils.round(u_2.c(epochSeconds), 11).time / 1000L
      val selected = uvIndexTimes.indexOfFirst { it.epochSeconds == baseSeconds }.takeIf { it != -1 }
        ?: initialPosition
      // postValue is used because this runs on the injected dispatcher, which need not be the main
      // thread.
      mutableState.postValue(
        State(
          currentState = createSelection(selected),
          graphItems = graphItems,
          graphItemPosition = selected,
          items = items,
          bannerAdUnit = bannerAdUnit
        )
      )
    }
  }

  /**
   * Read by the same index as items, so the level at index i shows icon i, and only the first six
   * levels have an icon.
   */
  private val levelIcons = listOf(
    R.drawable.ic_uv_index_level_0,
    R.drawable.ic_uv_index_level_1,
    R.drawable.ic_uv_index_level_2,
    R.drawable.ic_uv_index_level_3,
    R.drawable.ic_uv_index_level_4,
    R.drawable.ic_uv_index_level_5
  )

  /**
   * Returns null when position is outside uvIndexTimes or when the value lies in no level's range.
   * Otherwise the matching level index picks both the IndexItem and its icon, and the label comes
   * from the entry's time.
   */
  fun createSelection(position: Int): SelectedUvIndex? {
    val uvIndexTime = uvIndexTimes.getOrNull(position) ?: return null
    val value = uvIndexTime.uvIndex.value
    val index = items.indexOfFirst { value in it.range }
    val index2 = items.getOrNull(index) ?: return null
    return index2.run {
      val label = dateFormat.format(u_2.c(uvIndexTime.epochSeconds))
      SelectedUvIndex(
        info = UvIndexItemInfo(
          uvIndex = value,
          level = level,
          label = label,
          textColor = color,
          iconRes = levelIcons[index],
          index = index
        ),
        item = this
      )
    }
  }

  /**
   * graphItemPosition indexes graphItems and is the same position used to build currentState.
   */
  data class State(
    val currentState: SelectedUvIndex?,
    val graphItems: List<GraphItem>,
    val graphItemPosition: Int,
    val items: List<IndexItem>,
    val bannerAdUnit: BottomSheetAdUnit?
  )

  class SelectedUvIndex(
    val info: UvIndexItemInfo?,
    val item: IndexItem?
  )

  class UvIndexItemInfo(
    @JvmField val uvIndex: Int,
    index: Int,
    @JvmField val level: String,
    @JvmField val label: String?,
    @JvmField @ColorInt val textColor: Int,
    @JvmField @DrawableRes val iconRes: Int
  )

  /**
   * Holds one reading and its rounded epoch seconds; the selection lookup matches entries by
   * comparing epochSeconds.
   */
  data class UVIndexTime(
    val uvIndex: UVIndex,
    val epochSeconds: Long
  )
}
