/*
 * Builds the display state for one weather alert. On creation it looks up the time zone for the
 * address's coordinates and publishes the alert with that zone. It then tries to fetch an image
 * URL for the alert's source and republishes the state with that URL.
 */
package app.ui2

import address.Address2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.launchSafelyOn
import app.flickr.TimeZoneRepository
import app.flickr.WikipediaRepository
import app.model.weather.Alert
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.viewModelScope
import java.util.TimeZone

class WeatherAlertViewModel(
    address: Address2,
    alert: Alert,
    timeZoneRepository: TimeZoneRepository,
    wikipediaRepository: WikipediaRepository,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    init {
        viewModelScope.launchSafelyOn(dispatcher) {
            val timeZone = timeZoneRepository.getTimeZone(address.latitude, address.longitude)
            val initialState = State(alert = alert, timeZone = timeZone, sourceImageUrl = null)
            // This is posted before the image lookup so the alert can appear without waiting for
            // that lookup.
            mutableState.postValue(initialState)
            val sourceImageUrl = wikipediaRepository.getWikipediaImageUrl(alert.source)
            // A null URL leaves the first state as the final one, with sourceImageUrl still null.
            if (sourceImageUrl != null) {
                mutableState.postValue(initialState.copy(sourceImageUrl = sourceImageUrl))
            }
        }
    }

    data class State(val alert: Alert, val timeZone: TimeZone, val sourceImageUrl: String?)
}
