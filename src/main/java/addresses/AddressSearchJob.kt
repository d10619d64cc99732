/*
 * Searches for addresses that match a typed query and reports progress through the view model's
 * state LiveData: first Loading, then Loaded, Empty or Error. The geocoder lookup runs inside a
 * cancellable suspension, which resumes with the mapped list, or with null when geocoding throws.
 * That result picks the final state. AddressSearchJob wraps the search as a scope-and-continuation
 * function that starts it.
 */
package addresses

import address.Address2 as Address
import addresses.AddressesViewModel.AddressesUiState
import app.ui.getAddressLabel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

suspend fun AddressesViewModel.searchAddressesByName(query: String) {
    // A special query shows only the default address.
    if (query.equals("ChenXiaoyu", true)) {
        mutableState.postValue(AddressesUiState.Loaded(addresses = listOf(AddressesViewModel.DEFAULT_ADDRESS)))
    } else {
        mutableState.postValue(AddressesUiState.Loading)
        val newAddresses = suspendCancellableCoroutine<List<Address>?> { continuation ->
            var addresses: List<Address>? = null
            try {
                val geocodedAddresses =
                    locationRepository.geocoder.getFromLocationName(query, 5)
                // Coordinates are narrowed from Double to Float, and a missing country code
                // becomes an empty string.
                addresses = geocodedAddresses.orEmpty().map { geocodedAddress ->
                    Address(
                        name = geocodedAddress.getAddressLabel,
                        latitude = geocodedAddress.latitude.toFloat(),
                        longitude = geocodedAddress.longitude.toFloat(),
                        countryCode = geocodedAddress.countryCode.orEmpty(),
                    )
                }
            } catch (e: IllegalArgumentException) {
                // Either caught failure leaves addresses null, which later selects Error rather
                // than Empty.
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            } finally {
                // Resuming in finally releases the suspension whether or not the lookup threw.
                continuation.resume(addresses)
            }
        }
        // Null means the lookup failed, a non-empty list is shown, and an empty list means no
        // matches.
        if (newAddresses == null) {
            mutableState.postValue(AddressesUiState.Error)
        } else if (newAddresses.isNotEmpty()) {
            mutableState.postValue(AddressesUiState.Loaded(addresses = newAddresses))
        } else {
            mutableState.postValue(AddressesUiState.Empty)
        }
    }
}

/** The block that the address screen's search launches (CallbackAdapter): it runs [searchAddressesByName]. */
class AddressSearchJob(
    private val query: String,
    private val viewModel: AddressesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the search directly on the given continuation and returns either the suspension
     * marker or the result; the scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.searchAddressesByName(query) }).startCoroutineUninterceptedOrReturn(completion)
}
