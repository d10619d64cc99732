// Stand-in: AndroidX Paging 3's PagingData (androidx.paging), which Maven does not serve here.
package androidx.paging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One generation of paged data as a Pager emits it. Its items are loaded while a
 * PagingDataAdapter shows it; map transforms each item as it is shown.
 */
class PagingData<T : Any> internal constructor(
    internal val pipe: PagingPipe,
    internal val transform: suspend (Any) -> T?
) {
    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = from(emptyList())

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> {
            @Suppress("UNCHECKED_CAST")
            return PagingData(StaticPipe(data)) { it as T }
        }
    }
}

/** Each item transformed by the (suspending) function. */
fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> {
    val previous = this.transform
    return PagingData(pipe) { raw -> previous(raw)?.let { transform(it) } }
}

/** Only the items for which the predicate holds. */
fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> {
    val previous = this.transform
    return PagingData(pipe) { raw -> previous(raw)?.takeIf { predicate(it) } }
}

/** What a pipe has loaded: its pages (in order) and its load states. */
internal class PipeState(val pages: List<List<Any>>, val loadStates: LoadStates)

/** The source of a PagingData's items, loading more when the shown positions near its ends. */
internal interface PagingPipe {
    val state: StateFlow<PipeState>

    /** Does the pipe's loading, for as long as the caller shows its items. */
    suspend fun run()

    /** The item at the index (over all loaded items) is being shown. */
    fun hint(index: Int)

    fun retry()

    fun refresh()
}

/** A fixed list: one page, nothing more to load. */
internal class StaticPipe(items: List<Any>) : PagingPipe {
    override val state: StateFlow<PipeState> = MutableStateFlow(
        PipeState(listOf(items), LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true)))
    )

    override suspend fun run() {}

    override fun hint(index: Int) {}

    override fun retry() {}

    override fun refresh() {}
}
