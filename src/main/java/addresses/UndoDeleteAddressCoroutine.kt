package addresses

import com.valletec.galretor.ui.screen.addresses.AddressesActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Undo runs before getTopAddress, so the next offer sees the restored list.
 */
suspend fun AddressesActivity.undoDeleteAddressCoroutine() {
    viewModel.undoDeleteAddress()
    // Offer undo again for the address the view model returns next, if any
    viewModel.getTopAddress()?.let { AddressesActivity.showAddressDeletedSnackbar(this, it) }
}

/** The block that the undo snackbar's action launches (TaggedClickListener): it runs [undoDeleteAddressCoroutine]. */
class AddressesClickBlock(
    private val activity: AddressesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { activity.undoDeleteAddressCoroutine() }).startCoroutineUninterceptedOrReturn(completion)
}
