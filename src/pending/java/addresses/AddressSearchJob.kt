package addresses

import address.Address2 as Address
import addresses.AddressesActivityViewModel.AddressesUiState
import app.ui.addressLabel
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import zj.a_2

suspend fun AddressesActivityViewModel.searchAddressesByName(query: String) {
    // A special query shows only the default address.
    if (query.equals("ChenXiaoyu", true)) {
        _uiState.value = AddressesUiState.Loaded(addresses = listOf(AddressesActivityViewModel.DEFAULT_ADDRESS))
    } else {
        _uiState.value = AddressesUiState.Loading
        // The geocoder call blocks this coroutine; the continuation always resumes in finally,
        // with null if geocoding threw.
        val newAddresses = suspendCancellableCoroutine<List<Address>?> { continuation ->
            var addresses: List<Address>? = null
            try {
                val geocodedAddresses =
                    locationRepository.geocoder.getFromLocationName(query, 5)
                addresses = geocodedAddresses.map { geocodedAddress ->
                    Address(
                        name = geocodedAddress.addressLabel,
                        latitude = geocodedAddress.latitude.toFloat(),
                        longitude = geocodedAddress.longitude.toFloat(),
                        countryCode = geocodedAddress.countryCode.orEmpty(),
                    )
                }
            } catch (e: IllegalArgumentException) {
                a_2.a.c(e)
            } catch (e: IOException) {
                a_2.a.c(e)
            } finally {
                continuation.resume(addresses)
            }
        }
        // Null means the lookup failed, and an empty list means it succeeded with no matches.
        if (newAddresses == null) {
            _uiState.value = AddressesUiState.Error
        } else if (newAddresses.isNotEmpty()) {
            _uiState.value = AddressesUiState.Loaded(addresses = newAddresses)
        } else {
            _uiState.value = AddressesUiState.NoResults
        }
    }
}
