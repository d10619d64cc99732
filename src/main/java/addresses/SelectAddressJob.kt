/*
 * Marks one address as selected in the list that addAddress returns, publishes that list and then
 * saves it. SelectAddressJob wraps this so it can be started with a continuation.
 */
package addresses

import address.Address2 as Address
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun AddressesViewModel.selectAddress(address: Address) {
    val addresses = addAddress(address = address)
    addresses.forEach {
        // Selection follows equals, so every entry equal to the chosen address is selected and all
        // others are cleared.
        it.selected = it == address
    }
    _addresses.postValue(addresses)
    // Runs after the post, so observers get the list before the save finishes.
    locationRepository.saveAddresses(addresses = addresses)
}

/** The block that AddressesActivity.onLocationSelected launches: it runs [selectAddress]. */
class SelectAddressJob(
    private val viewModel: AddressesViewModel,
    private val address: Address,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.selectAddress(address) }).startCoroutineUninterceptedOrReturn(completion)
}
