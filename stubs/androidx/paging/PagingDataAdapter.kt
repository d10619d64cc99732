// Stand-in: AndroidX Paging 3's PagingDataAdapter (androidx.paging), which Maven does not serve here.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A RecyclerView adapter that shows the items of submitted PagingData: it loads the first page,
 * asks for more as positions near the ends are bound, and updates the list with DiffUtil.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var pipe: PagingPipe? = null
    private var activeJob: Job? = null
    private val transformed = IdentityHashMap<List<Any>, List<T>>()
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    /** Shows the data until other data is submitted; suspends for as long as it shows it. */
    suspend fun submitData(pagingData: PagingData<T>) {
        withContext(mainDispatcher) {
            val previous = activeJob
            coroutineScope {
                activeJob = coroutineContext[Job]
                previous?.cancel()
                val newPipe = pagingData.pipe
                pipe = newPipe
                transformed.clear()
                launch { newPipe.run() }
                newPipe.state.collect { state -> present(state, pagingData.transform) }
            }
        }
    }

    /** submitData for as long as the lifecycle is not destroyed. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    private suspend fun present(state: PipeState, transform: suspend (Any) -> T?) {
        val newItems = ArrayList<T>()
        for (page in state.pages) {
            val mapped = transformed[page] ?: withContext(workerDispatcher) { page.mapNotNull { transform(it) } }
            transformed[page] = mapped
            newItems.addAll(mapped)
        }
        val oldItems = items
        if (oldItems.isEmpty() || newItems.isEmpty()) {
            items = newItems
            if (oldItems.isNotEmpty()) notifyItemRangeRemoved(0, oldItems.size)
            if (newItems.isNotEmpty()) notifyItemRangeInserted(0, newItems.size)
        } else {
            val diff = withContext(workerDispatcher) {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldItems.size
                    override fun getNewListSize() = newItems.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        diffCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        diffCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
                    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
                        diffCallback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
                })
            }
            items = newItems
            diff.dispatchUpdatesTo(this)
        }
        val source = state.loadStates
        val combined = CombinedLoadStates(source.refresh, source.prepend, source.append, source)
        if (combined != loadStates.value) {
            loadStates.value = combined
            listeners.forEach { it(combined) }
        }
    }

    /** The item at the position, or null; binding it lets the adapter load more near the ends. */
    protected fun getItem(position: Int): T? {
        pipe?.hint(position)
        return items.getOrNull(position)
    }

    /** The item at the position, without asking for more to be loaded. */
    fun peek(index: Int): T? = items.getOrNull(index)

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(0, 0, items.toList())

    override fun getItemCount(): Int = items.size

    /** Retries the load that failed. */
    fun retry() {
        pipe?.retry()
    }

    /** Reloads the data from a new PagingSource. */
    fun refresh() {
        pipe?.refresh()
    }

    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    /** The listener is called now with the current states (if any) and on every change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        loadStates.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }
}
