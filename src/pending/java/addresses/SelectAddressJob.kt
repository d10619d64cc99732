package addresses

import address.Address2 as Address

internal suspend fun AddressesActivityViewModel.selectAddress(address: Address) {
    val addresses = addAddress(address = address)
    // Marks only entries equal to the chosen address as selected and clears all others.
    addresses.forEach {
        it.selected = it == address
    }
    _addresses.value = addresses
    locationRepository.saveAddresses(addresses = addresses)
}
