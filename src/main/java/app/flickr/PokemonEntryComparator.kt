/*
 * Orders items by ascending Move level; non-Move items fail the cast.
 */
package app.flickr

import app.model.Move

class PokemonEntryComparator<T>: Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as Move).level, (o2 as Move).level)
    }
}
