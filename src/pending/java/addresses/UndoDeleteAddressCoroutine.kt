package addresses

import com.valletec.galretor.ui.screen.addresses.AddressesActivity

/**
 * Undo runs before getTopAddress, so the next offer sees the restored list.
 */
suspend fun AddressesActivity.undoDeleteAddressCoroutine() {
    viewModel.undoDeleteAddress()
    // Offer undo again for the address the view model returns next, if any
    viewModel.getTopAddress()?.let { showUndoDeleteAddressSnackbar(it) }
}
