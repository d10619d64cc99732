package app.pokemon.list

import address.Address2
import ads.AdResponse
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
import util.launchSafelyOn
import app.model.weather.FullDailyWeather
import app.model.weather.HourlyWeather
import java.util.TimeZone

class DailyWeatherViewModel(
    private val address: Address2?,
    private val epochSeconds: Long,
    private val weatherRepository: WeatherRepository,
    private val timeZoneRepository: TimeZoneRepository,
    private val holidayRepository: HolidayRepository,
    private val nativeAdsRepository: NativeAdsRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    sealed class DailyWeatherState {
        object Initial : DailyWeatherState()

        data class Success(
            val fullDailyWeather: FullDailyWeather,
            val address: Address2,
            val hourlyWeatherList: List<HourlyWeather>,
            val timeZone: TimeZone?,
            val holiday: Holiday?,
            val nativeAd: AdResponse?,
            val pokemonImageId: Int
        ) : DailyWeatherState()

        object Idle : DailyWeatherState()
    }

    /**
     * Starts as Initial so observers get a value before loading finishes.
     */
    private val mutableState = MutableLiveData<DailyWeatherState>(DailyWeatherState.Initial)
    val uiState: LiveData<DailyWeatherState> = mutableState

    init {
        // The block runs on the injected dispatcher, so state is set with postValue rather than
        // setValue.
        launchSafelyOn(viewModelScope, dispatcher) {
            // A missing address posts Idle and calls no repository.
            if (address == null) {
                mutableState.postValue(DailyWeatherState.Idle)
            } else {
                // The calls run one after another, so the wait is their sum. If any call throws,
                // the postValue below is skipped and no Success is posted.
                val fullDailyWeather = weatherRepository.getFullDailyWeather(address, epochSeconds)
                val hourlyWeatherList = weatherRepository.getHourlyWeatherList(address, epochSeconds)
                val timeZone = timeZoneRepository.getTimeZone(address)
                val holiday = holidayRepository.getHoliday(address, epochSeconds)
                val nativeAd = nativeAdsRepository.getNativeAd()
                mutableState.postValue(
                    DailyWeatherState.Success(
                        fullDailyWeather,
                        address,
                        hourlyWeatherList,
                        timeZone,
                        holiday,
                        nativeAd,
                        fullDailyWeather.pokemonImageId
                    )
                )
            }
        }
    }
}
