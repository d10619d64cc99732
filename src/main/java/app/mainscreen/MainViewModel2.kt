/*
 * Holds the main screen's UI state as LiveData and starts data refreshes. refresh launches work in
 * viewModelScope on the injected dispatcher through launchSafelyWithFinally. It passes a
 * FetchAllContinuation built from this view model and the forceRefresh flag, plus an
 * EventEmitAction for the finally step. Observers read state, while writes go through
 * mutableState, which shares the same object.
 */
package app.mainscreen

import ads.PurchaseStateManager
import ads.RemoteConfigManager
import ads.SettingsManager
import address.Address2 as Address
import app.ext.launchSafelyWithFinally
import app.flickr.HolidayRepository
import app.flickr.NativeAdsRepository
import app.flickr.PokemonRepository
import app.flickr.TimeZoneRepository
import app.flickr.WeatherRepository
import app.model.Pokemon
import app.model.PokemonWallpaper
import app.model.holiday.Holiday
import app.model.weather.Alert
import app.model.weather.CurrentWeather
import app.model.weather.DailyWeather
import app.model.weather.HourlyWeather
import app.model.weather.WeatherSummary
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineDispatcher
import java.util.TimeZone

class MainViewModel2(
    internal val address: Address?,
    internal val weatherRepository: WeatherRepository,
    internal val pokemonRepository: PokemonRepository,
    internal val timeZoneRepository: TimeZoneRepository,
    internal val holidayRepository: HolidayRepository,
    internal val nativeAdsRepository: NativeAdsRepository,
    private val remoteConfigManager: RemoteConfigManager,
    internal val settingsManager: SettingsManager,
    internal val purchaseStateManager: PurchaseStateManager,
    private val dispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Starts at Idle so observers get a value before any refresh has run.
     */
    @JvmField internal val mutableState: MutableLiveData<UiState> = MutableLiveData(UiState.Idle)
    /**
     * A read-only view of mutableState, so outside callers can observe but not set the state.
     */
    val state: LiveData<UiState> = mutableState

    /**
     * forceRefresh is passed unchanged into FetchAllContinuation; this view model is handed to
     * both the continuation and the finally action.
     */
    fun refresh(forceRefresh: Boolean) {
        viewModelScope.launchSafelyWithFinally(
            dispatcher,
            FetchAllContinuation(
                this,
                forceRefresh,
                null
            ),
            EventEmitAction(this)
        )
    }

    /**
     * The states are Idle, Loading and Success, with no separate error state.
     */
    sealed class UiState {
        object Idle: UiState() //initial state
        object Loading: UiState()
        /**
         * address is non-null here even though the view model's address is nullable; both lists
         * are required, and timeZone is the only other required field.
         */
        data class Success(
            val address: Address,
            val currentWeather: CurrentWeather?,
            val pokemon: Pokemon?,
            val hourlyWeatherList: List<HourlyWeather>,
            val dailyWeatherList: List<DailyWeather>,
            val alert: Alert?,
            val weatherSummary: WeatherSummary?,
            val timeZone: TimeZone,
            val holiday: Holiday?,
            val nativeAd: NativeAd?,
            val quizPokemonList: List<Pokemon>,
            val pokemonWallpaper: PokemonWallpaper?,
            val wallpapersPurchaseState: PurchaseStateManager.PurchaseState?,
        ): UiState()
    }
}
