/*
 * Builds the main screen's address list: the current address first, if one is found, then the
 * saved addresses sorted by name. The result is posted as Success with the selected index, or as
 * Empty when the list is empty.
 */
package app.mainscreen

import address.Address2
import app.mainscreen.MainViewModel.UiState.Empty
import app.mainscreen.MainViewModel.UiState.Success
import logging.Logger2

internal suspend fun MainViewModel.getAddresses(forceRefresh: Boolean) {
  var addressList: MutableList<Address2> = ArrayList()
  try {
    val currentAddress = locationRepository.getCurrentAddress(forceRefresh)
    addressList = if (currentAddress != null) mutableListOf(currentAddress) else ArrayList()
  } catch (exception: Exception) {
    Logger2.printer.log(exception)
    addressList = ArrayList()
  } finally {
    // Saved addresses are always published, even when the current address lookup failed
    val savedAddresses = locationRepository.getAddresses()
    addressList.addAll(savedAddresses.sortedWith(AddressOrderComparator()))

    // With no selected entry the position is 0; a selected third entry gives 2.
    val position =
        addressList.indexOfFirst { address -> address.selected }.takeIf { it != -1 } ?: 0

    if (addressList.isNotEmpty()) {
      addresses = addressList
      // Posted, as this runs on the view model's background dispatcher.
      mutableState.postValue(Success(addressList, position))
    } else {
      mutableState.postValue(Empty)
    }
  }
}

private class AddressOrderComparator : Comparator<Address2> {
  /**
   * compareValues orders a null name before any non-null one.
   */
  override fun compare(o1: Address2, o2: Address2) = compareValues(o1.name, o2.name)
}
