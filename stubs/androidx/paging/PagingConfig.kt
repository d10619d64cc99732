// Stand-in: AndroidX Paging 3's PagingConfig (androidx.paging), which Maven does not serve here.
package androidx.paging

/** How a Pager loads: items per page, how near the edge the next page is asked for, first load size. */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = MAX_SIZE_UNBOUNDED,
    @JvmField val jumpThreshold: Int = COUNT_UNDEFINED
) {
    init {
        require(pageSize > 0) { "Page size must be a positive number" }
    }

    companion object {
        const val MAX_SIZE_UNBOUNDED = Int.MAX_VALUE
        internal const val COUNT_UNDEFINED = Int.MIN_VALUE
    }
}
