// Stand-in: AndroidX Paging 3's ItemSnapshotList (androidx.paging), which Maven does not serve here.
package androidx.paging

/** A copy of the items a PagingDataAdapter shows at one moment. */
class ItemSnapshotList<T>(
    @JvmField val placeholdersBefore: Int,
    @JvmField val placeholdersAfter: Int,
    @JvmField val items: List<T>
) : AbstractList<T?>() {
    override val size: Int
        get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? = when (index) {
        in 0 until placeholdersBefore -> null
        in placeholdersBefore until placeholdersBefore + items.size -> items[index - placeholdersBefore]
        in placeholdersBefore + items.size until size -> null
        else -> throw IndexOutOfBoundsException("Illegal attempt to access index $index in ItemSnapshotList of size $size")
    }
}
