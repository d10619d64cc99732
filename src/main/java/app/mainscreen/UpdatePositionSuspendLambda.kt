/*
 * Saves the view model's current address list through the repository.
 */
package app.mainscreen

internal suspend fun MainViewModel.updateSelectedAddressPosition() {
  locationRepository.saveAddresses(addresses)
}
