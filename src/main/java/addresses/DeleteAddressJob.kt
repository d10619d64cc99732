/*
 * Deletes one address's database row, then saves the remaining list, both through the view model's
 * location repository.
 */
package addresses

import address.Address2
import address.model.DbAddress

suspend fun deleteAddressJob(
    addressesViewModel: AddressesViewModel,
    address: Address2,
    newAddressList: List<Address2>
) {
    addressesViewModel.locationRepository.addressDao
        .delete(
            DbAddress(
                address.addressId, address.name, address.latitude,
                address.longitude, address.selected,
                address.countryCode
            )
        )
    // Saves the list as passed in, which deleteAddress has already filtered of this address.
    addressesViewModel.locationRepository.saveAddresses(newAddressList)
}
