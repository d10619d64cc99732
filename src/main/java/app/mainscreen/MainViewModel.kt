/*
 * Holds the main screen's address list and exposes its state as LiveData. Loading starts on
 * creation on the given dispatcher, and getAddresses posts the result.
 */
package app.mainscreen

import address.Address2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.launchSafelyOn
import app.flickr.LocationRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class MainViewModel(
  internal val locationRepository: LocationRepository,
  @JvmField internal val dispatcher: CoroutineDispatcher
) : ViewModel() {

  @JvmField internal val mutableState = MutableLiveData<UiState>()
  @JvmField val state: LiveData<UiState> = mutableState
  /**
   * The last non-empty list published by getAddresses; updateSelectedAddressPosition saves it
   * back.
   */
  @JvmField internal var addresses: List<Address2> = emptyList()

  init {
    launchSafelyOn(viewModelScope, dispatcher) {
      getAddresses(false)
    }
  }

  sealed class UiState {
    object Empty : UiState()
    data class Success(val addresses: List<Address2>, val selectedAddressPosition: Int) : UiState()
  }

}
