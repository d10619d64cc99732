// Stand-in: AndroidX Paging 3's PagingState (androidx.paging), which Maven does not serve here.
package androidx.paging

/**
 * What a generation had loaded when it ended: its pages and the position last looked at
 * (anchorPosition, counted over all loaded items).
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int
) {
    fun isEmpty(): Boolean = pages.all { it.data.isEmpty() }

    fun firstItemOrNull(): Value? = pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()

    fun lastItemOrNull(): Value? = pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()

    /** The loaded item nearest to the position (the first or last one outside the loaded range). */
    fun closestItemToPosition(anchorPosition: Int): Value? {
        if (isEmpty()) return null
        var index = anchorPosition - leadingPlaceholderCount
        if (index < 0) return firstItemOrNull()
        for (page in pages) {
            if (index < page.data.size) return page.data[index]
            index -= page.data.size
        }
        return lastItemOrNull()
    }

    /** The loaded page holding the position, or the nearest one. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (isEmpty()) return null
        var index = anchorPosition - leadingPlaceholderCount
        if (index < 0) return pages.first()
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.last()
    }
}
