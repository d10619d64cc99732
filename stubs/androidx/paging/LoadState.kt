// Stand-in: AndroidX Paging 3's LoadState, LoadStates and CombinedLoadStates (androidx.paging), which Maven does not serve here.
package androidx.paging

/** The state of loading in one direction: idle, loading, or failed. */
sealed class LoadState(@JvmField val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) = other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    class Loading : LoadState(false) {
        override fun equals(other: Any?) = other is Loading
        override fun hashCode() = 1
        override fun toString() = "Loading(endOfPaginationReached=false)"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && error == other.error
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(endOfPaginationReached=false, error=$error)"
    }
}

/** The load states of the first load (refresh) and of loading before (prepend) and after (append). */
data class LoadStates(
    @JvmField val refresh: LoadState,
    @JvmField val prepend: LoadState,
    @JvmField val append: LoadState
) {
    companion object {
        internal val IDLE = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}

/** Load states as a PagingDataAdapter reports them; source holds the PagingSource's states. */
data class CombinedLoadStates(
    @JvmField val refresh: LoadState,
    @JvmField val prepend: LoadState,
    @JvmField val append: LoadState,
    @JvmField val source: LoadStates,
    @JvmField val mediator: LoadStates? = null
)
