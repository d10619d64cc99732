// Stand-in: AndroidX Paging 3's Pager (androidx.paging), which Maven does not serve here.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Pages through the PagingSources its factory makes: flow emits one PagingData per source, and a
 * new one (restarting at the source's refresh key) each time the current source is invalidated.
 */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        var previous: PagingGeneration<Key, Value>? = null
        while (true) {
            val source = pagingSourceFactory()
            check(previous == null || source !== previous.source) {
                "An instance of PagingSource was re-used when Pager expected to create a new instance. " +
                    "The pagingSourceFactory passed to Pager must return a new PagingSource each time it is called."
            }
            val key = if (previous == null) initialKey else source.getRefreshKey(previous.pagingState())
            val generation = PagingGeneration(source, config, key)
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            @Suppress("UNCHECKED_CAST")
            emit(PagingData(generation) { it as Value })
            invalidated.await()
            previous = generation
        }
    }
}

/** The loading of one PagingSource: its pages, its load states and the requests for more. */
internal class PagingGeneration<Key : Any, Value : Any>(
    val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?
) : PagingPipe {
    private val mutex = Mutex()
    /**
     * Pages are only ever added, never dropped, so config.maxSize has no effect here, unlike
     * Paging 3, which drops pages from the far end once a set maxSize is exceeded.
     */
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
    private var loadStates = LoadStates.IDLE
    private var refreshed = false
    private var lastIndex: Int? = null
    @Volatile private var wantPrepend = false
    @Volatile private var wantAppend = false
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private val mutableState = MutableStateFlow(PipeState(emptyList(), loadStates))

    override val state: StateFlow<PipeState> = mutableState

    private fun itemCount() = pages.sumOf { it.data.size }

    private fun publish() {
        mutableState.value = PipeState(pages.map { it.data }, loadStates)
    }

    /**
     * The leading placeholder count is fixed at 0 and Page.itemsBefore and itemsAfter are never
     * read, so no placeholders are counted or shown, unlike Paging 3 with placeholders enabled.
     */
    fun pagingState(): PagingState<Key, Value> = PagingState(pages.toList(), lastIndex, config, 0)

    override suspend fun run() {
        mutex.withLock { if (!refreshed) refreshLocked() }
        while (true) {
            wake.receive()
            mutex.withLock {
                if (source.invalid) return
                if (wantPrepend) {
                    wantPrepend = false
                    prependLocked()
                }
                if (wantAppend) {
                    wantAppend = false
                    appendLocked()
                }
            }
        }
    }

    override fun hint(index: Int) {
        lastIndex = index
        requestAround(index)
    }

    private fun requestAround(index: Int) {
        val count = itemCount()
        if (index < config.prefetchDistance && pages.isNotEmpty() && pages.first().prevKey != null &&
            loadStates.prepend !is LoadState.Error
        ) {
            wantPrepend = true
            wake.trySend(Unit)
        }
        if (index >= count - config.prefetchDistance - 1 && pages.isNotEmpty() && pages.last().nextKey != null &&
            loadStates.append !is LoadState.Error
        ) {
            wantAppend = true
            wake.trySend(Unit)
        }
    }

    override fun retry() {
        // A failed refresh is only marked idle here: run refreshes once before its loop, so no new
        // refresh load follows, whereas retry in Paging 3 reloads it.
        if (loadStates.refresh is LoadState.Error) {
            refreshed = false
            loadStates = loadStates.copy(refresh = LoadState.NotLoading(false))
        }
        if (loadStates.prepend is LoadState.Error) {
            loadStates = loadStates.copy(prepend = LoadState.NotLoading(false))
            wantPrepend = true
        }
        if (loadStates.append is LoadState.Error) {
            loadStates = loadStates.copy(append = LoadState.NotLoading(false))
            wantAppend = true
        }
        wake.trySend(Unit)
    }

    override fun refresh() {
        source.invalidate()
    }

    private suspend fun refreshLocked() {
        loadStates = loadStates.copy(refresh = LoadState.Loading())
        publish()
        val params = PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
        when (val result = loadOrError(params)) {
            is PagingSource.LoadResult.Page -> {
                refreshed = true
                pages.clear()
                pages.add(result)
                loadStates = LoadStates(
                    LoadState.NotLoading(false),
                    LoadState.NotLoading(result.prevKey == null),
                    LoadState.NotLoading(result.nextKey == null)
                )
            }
            is PagingSource.LoadResult.Error -> loadStates = loadStates.copy(refresh = LoadState.Error(result.throwable))
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
        publish()
    }

    private suspend fun appendLocked() {
        val key = pages.lastOrNull()?.nextKey ?: return
        loadStates = loadStates.copy(append = LoadState.Loading())
        publish()
        when (val result = loadOrError(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                pages.add(result)
                loadStates = loadStates.copy(append = LoadState.NotLoading(result.nextKey == null))
                publish()
                lastIndex?.let { requestAround(it) }
            }
            is PagingSource.LoadResult.Error -> {
                loadStates = loadStates.copy(append = LoadState.Error(result.throwable))
                publish()
            }
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
    }

    private suspend fun prependLocked() {
        val key = pages.firstOrNull()?.prevKey ?: return
        loadStates = loadStates.copy(prepend = LoadState.Loading())
        publish()
        when (val result = loadOrError(PagingSource.LoadParams.Prepend(key, config.pageSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                pages.add(0, result)
                lastIndex = lastIndex?.plus(result.data.size)
                loadStates = loadStates.copy(prepend = LoadState.NotLoading(result.prevKey == null))
                publish()
                lastIndex?.let { requestAround(it) }
            }
            is PagingSource.LoadResult.Error -> {
                loadStates = loadStates.copy(prepend = LoadState.Error(result.throwable))
                publish()
            }
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
    }

    /**
     * Any exception from load other than cancellation becomes a LoadResult.Error here, whereas in
     * Paging 3 a source reports failure by returning Error, and a thrown exception propagates.
     */
    private suspend fun loadOrError(params: PagingSource.LoadParams<Key>): PagingSource.LoadResult<Key, Value> =
        try {
            source.load(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
}
