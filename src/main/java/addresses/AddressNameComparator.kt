/*
 * Orders elements by name after casting each to Address2; other types fail the cast.
 */
package addresses

import address.Address2

class AddressNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return (first as Address2).name.compareTo((second as Address2).name)
    }
}
