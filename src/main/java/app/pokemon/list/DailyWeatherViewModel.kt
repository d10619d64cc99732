/*
 * Loads what the daily weather screen shows for one address and moment, and exposes progress as
 * LiveData states. The state starts as Initial. The init block immediately passes the work to
 * launchSafelyOn with viewModelScope and the injected dispatcher. With no address it posts Idle;
 * otherwise it calls fetchAll. Success bundles the weather, hourly list, time zone, holiday, ad
 * and an image id.
 */
package app.pokemon.list

import address.Address2
import com.google.android.gms.ads.nativead.NativeAd
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.model.holiday.Holiday
import androidx.lifecycle.viewModelScope
import app.flickr.HolidayRepository
import app.flickr.NativeAdsRepository
import app.flickr.TimeZoneRepository
import app.flickr.WeatherRepository
import app.ext.launchSafelyOn
import app.model.weather.FullDailyWeather
import app.model.weather.HourlyWeather
import java.util.TimeZone

class DailyWeatherViewModel(
    internal val address: Address2?,
    internal val epochSeconds: Long,
    internal val weatherRepository: WeatherRepository,
    internal val timeZoneRepository: TimeZoneRepository,
    internal val holidayRepository: HolidayRepository,
    internal val nativeAdsRepository: NativeAdsRepository,
    @JvmField internal val dispatcher: CoroutineDispatcher
) : ViewModel() {

    sealed class DailyWeatherState {
        object Initial : DailyWeatherState()

        data class Success(
            val fullDailyWeather: FullDailyWeather,
            val address: Address2,
            val hourlyWeatherList: List<HourlyWeather>,
            val timeZone: TimeZone?,
            val holiday: Holiday?,
            val nativeAd: NativeAd?,
            val pokemonImageId: Int
        ) : DailyWeatherState()

        object Idle : DailyWeatherState()
    }

    /**
     * Only this module can write the state. Observers get the read-only uiState view of the same
     * object.
     */
    internal val mutableState = MutableLiveData<DailyWeatherState>(DailyWeatherState.Initial)
    val uiState: LiveData<DailyWeatherState> = mutableState

    init {
        launchSafelyOn(viewModelScope, dispatcher) {
            if (address == null) {
                // postValue is used because this block may run off the main thread.
                mutableState.postValue(DailyWeatherState.Idle)
            } else {
                fetchAll()
            }
        }
    }
}
