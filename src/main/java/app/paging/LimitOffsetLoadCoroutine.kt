package app.paging

import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class LimitOffsetPagingSource<Value : Any> constructor(
        protected val db: RoomDatabase,
        private val observer: InvalidationTracker.Observer) : PagingSource<Int, Value>() {

    // Total row count; negative until the first load has run.
    protected val itemCount = AtomicInteger(-1)
    private val registered = AtomicBoolean(false)

    // Loads a page while the total row count is still unknown.
    protected abstract suspend fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value>

    // Loads a page once the total row count is known.
    protected abstract suspend fun nonInitialLoad(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value>

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        // compareAndSet lets only the first load register the observer, even when loads overlap,
        // so the tracker never holds duplicate observers.
        if (registered.compareAndSet(false, true)) {
            val invalidationTracker = db.invalidationTracker
            // WeakObserver keeps only a weak reference to observer, so registration alone does not
            // keep it alive.
            invalidationTracker.addWeakObserver(observer)
        }

        val tempCount = itemCount.get()
        if (tempCount < 0) {
            // this is the first load
            return db.withTransaction {
                initialLoad(params)
            }
        }

        val result = nonInitialLoad(params, tempCount)
        val invalidationTracker = db.invalidationTracker
        // Processing pending table changes now lets invalid reflect writes made during this load,
        // so a stale page is dropped.
        invalidationTracker.refreshVersionsSync()

        if (invalid) return INVALID as LoadResult<Int, Value>

        return result
    }
}
