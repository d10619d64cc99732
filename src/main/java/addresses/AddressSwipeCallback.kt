/*
 * Handles a swipe on a row of the addresses list by looking up its item through the activity's
 * adapter. The current-location entry, and an address that is the adapter's only item, are
 * refused: the row is redrawn after 500 ms and a long snackbar explains why, using the activity's
 * snackbarCallback. Any other address is deleted through the activity's view model, and the
 * address-deleted snackbar is shown.
 */
package addresses

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ext.launchSafely
import app.model.type.LocationMode
import app.swipe.SwipeBackgroundCallback
import app.ui.delay
import com.xwray.groupie.GroupieViewHolder
import app.ui.weather2.LocationItem
import app.ui.showSnackbar
import com.google.android.material.snackbar.Snackbar
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.addresses.AddressesActivity

class AddressSwipeCallback(
    private val addressesActivity: AddressesActivity
) : SwipeBackgroundCallback(addressesActivity) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Rows whose holder is not a GroupieViewHolder, or whose item is not a LocationItem, are
        // left as they are and nothing is deleted.
        if (viewHolder !is GroupieViewHolder) return
        val item = addressesActivity.addressesAdapter.getItem(viewHolder)
        if (item !is LocationItem) return
        val address = item.address

        if (address.locationType == LocationMode.CURRENT_LOCATION) {
            // Bring the swiped row back after a short delay
            addressesActivity.lifecycleScope.launchSafely {
                val duration = 500L
                delay(duration)
                // notifyChanged() rebinds the row so the swiped-off view is drawn back in place;
                // the wait runs in the activity's lifecycleScope through launchSafely.
                item.notifyChanged()
            }

            addressesActivity.binding.coordinatorLayout.showSnackbar(
                textRes = R.string.location_cannot_be_deleted, length = Snackbar.LENGTH_LONG,
                callback = addressesActivity.snackbarCallback
            )
        } else {
            // When this address is the only item left in the adapter it is kept: the row comes
            // back and the location_is_empty message is shown instead.
            if (addressesActivity.addressesAdapter.itemCount == 1) {
                // Bring the swiped row back after a short delay
                addressesActivity.lifecycleScope.launchSafely {
                    val duration = 500L
                    delay(duration)
                    item.notifyChanged()
                }

                addressesActivity.binding.coordinatorLayout.showSnackbar(
                    textRes = R.string.location_is_empty, length = Snackbar.LENGTH_LONG,
                    callback = addressesActivity.snackbarCallback
                )
            } else {
                // The view model removes the address first, and then the deleted snackbar is shown
                // for that same address.
                addressesActivity.viewModel.deleteAddress(address)
                AddressesActivity.showAddressDeletedSnackbar(addressesActivity, address)
            }
        }
    }
}
