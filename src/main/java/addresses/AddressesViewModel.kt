package addresses

import com.valletec.galretor.R
import address.Address2
import address.model.DbAddress
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.awaitAllOrEmpty
import app.ext.launchSafelyOn
import app.flickr.FlickrPhotoRepository
import app.flickr.LocationRepository
import app.model.type.LocationMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import logging.Logger2
import java.util.Locale
import java.util.Stack

/**
 * Holds the address list shown on screen: the current location at index 0 when it could be
 * resolved, then saved addresses ordered by name.
 */
class AddressesViewModel(
    val locationRepository: LocationRepository,
    private val flickrPhotoRepository: FlickrPhotoRepository,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    @JvmField val mutableState = MutableLiveData<AddressesUiState>()
    @JvmField val state: LiveData<AddressesUiState> = mutableState

    internal val _addresses = MutableLiveData<List<Address2>>()
    @JvmField val addresses: LiveData<List<Address2>> = _addresses

    private val _error = MutableLiveData<Exception>()
    @JvmField val error: LiveData<Exception> = _error

    private val addressStack = Stack<Address2>()

    /**
     * Saved addresses are published first so names appear at once, then photos are fetched in
     * parallel and the list is published again.
     */
    init {
        viewModelScope.launchSafelyOn(dispatcher) {
            val addresses = locationRepository.getAddresses()
                .sortedWith(AddressNameComparator())
                .toMutableList()
            // If the current location cannot be resolved, the error is published and the list
            // holds only saved addresses.
            try {
                val currentLocation = locationRepository.getCurrentAddress()
                // The current location is selected only when no saved address is already selected.
                currentLocation.selected = !addresses.any { address -> address.selected }
                addresses.add(0, currentLocation)
            } catch (e: Exception) {
                _error.postValue(e)
                Logger2.logError(e)
            }
            _addresses.postValue(addresses)
            awaitAllOrEmpty(addresses.map { address ->
                async {
                    // Each fetch catches its own exception, because an uncaught failure in one
                    // async child would cancel its siblings and skip the final publish.
                    try {
                        val flickrPhoto = flickrPhotoRepository.getFlickrPhotoForAddress(address)
                        if (flickrPhoto != null)
                            address.photoUrl = flickrPhoto.imageUrl
                    } catch (e: Exception) {
                        Logger2.logError(e)
                    }
                }
            })
            // Photo URLs were written into the same objects, so the current list is published
            // again to refresh observers.
            _addresses.value?.let { _addresses.postValue(it) }
        }
    }

    /**
     * Returns an updated copy and leaves publishing to the caller. An address that is already
     * present (by equals) returns the list unchanged.
     */
    suspend fun addAddress(address: Address2): List<Address2> {
        val newAddresses = _addresses.value?.toMutableList() ?: mutableListOf()
        // If address already in list, don't do anything.
        if (newAddresses.contains(address)) return newAddresses
        when {
            // Insert new Address between the locations.
            newAddresses.size > 1 -> {
                var inserted = false
                // Starts at 1 because index 0 is the current location. Example: [current,
                // "Berlin", "Paris"] plus "Madrid" gives [current, "Berlin", "Madrid", "Paris"].
                for (i in 1 until newAddresses.size) {
                    val old = newAddresses[i]
                    // Found a LOCATION address that is lexicographically greater,
                    // so insert it here.
                    if (old.locationType == LocationMode.LOCATION &&
                        address.name < old.name
                    ) {
                        newAddresses.add(i, address)
                        inserted = true
                        break
                    }
                }
                // No LOCATION address was lexicographically greater, so add it to the end.
                if (!inserted) newAddresses += address
            }
            // Insert new Address either behind or in front of the single existing address.
            newAddresses.size == 1 -> {
                val old = newAddresses.first()
                // New address fits in front of a single non CURRENT_LOCATION address,
                // so do it.
                if (old.locationType != LocationMode.CURRENT_LOCATION &&
                    address.name < old.name
                ) {
                    newAddresses.add(0, address)
                } else {
                    newAddresses += address
                }
            }
            // If there are no current addresses, just put it in.
            else -> {
                newAddresses += address
            }
        }
        val insertId = locationRepository.addressDao.insert(
            DbAddress(
                address.addressId, address.name, address.latitude,
                address.longitude, address.selected,
                address.countryCode
            )
        )
        // The row id returned by the insert replaces whatever id the address carried.
        address.addressId = insertId
        // The list is published only after a successful lookup, even when no photo was found.
        viewModelScope.launchSafelyOn(dispatcher) {
            try {
                val flickrPhoto = flickrPhotoRepository.getFlickrPhotoForAddress(address)
                if (flickrPhoto != null)
                    address.photoUrl = flickrPhoto.imageUrl
                // Trigger update since we have new photo now, with the current list while it holds
                // this address; a list still pending holds the same object and shows the photo.
                _addresses.value?.takeIf { address in it }?.let { _addresses.postValue(it) }
            } catch (e: Exception) {
                Logger2.logError(e)
            }
        }
        return newAddresses
    }

    /**
     * Restores the most recently pushed address, deselected. An empty stack does nothing.
     */
    suspend fun undoDeleteAddress() {
        if (addressStack.isNotEmpty()) {
            val address = addressStack.pop()
            address.selected = false
            _addresses.value = this.addAddress(address)
        }
    }

    /**
     * Takes the address off the list at once and keeps it for undo; the row is deleted and the
     * remaining list saved by [deleteAddressJob].
     */
    fun deleteAddress(address: Address2) {
        val newAddresses = _addresses.value.orEmpty().filterNot { it === address }
        addressStack.push(address)
        _addresses.value = newAddresses
        viewModelScope.launchSafelyOn(dispatcher) { deleteAddressJob(this@AddressesViewModel, address, newAddresses) }
    }

    fun getTopAddress(): Address2? {
        // Reads the top address without removing it.
        return if (addressStack.isNotEmpty()) addressStack.peek() else null
    }

    sealed class AddressesUiState {
        object Idle : AddressesUiState()
        object Error : AddressesUiState()
        object Loading : AddressesUiState()
        object Empty : AddressesUiState()
        class Loaded(@JvmField val addresses: List<Address2>) : AddressesUiState()
    }

    companion object {
        val DEFAULT_ADDRESS = Address2(
            addressId = Long.MIN_VALUE,
            name = "MaoXianSheng",
            latitude = 1337.0f,
            longitude = 1337.0f,
            locationType = LocationMode.LOCATION,
            photoUrl = "android.resource://weatherapp.example//${R.drawable.mao}",
            countryCode = Locale.getISOCountries().random()
        )
    }
}
