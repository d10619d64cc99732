package app.paging

import android.database.Cursor
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.getQueryDispatcher
import kotlinx.coroutines.withContext

/**
 * The LimitOffsetPagingSource that a DAO returns for one query, as Room's generated code builds
 * it: pages of sourceQuery keyed by offset, invalidated when any of tables changes. The DAO
 * implementation gives convertRows, which reads one page's cursor.
 */
abstract class QueryPagingSource<Value : Any> private constructor(
    private val sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    private val tablesObserver: TablesObserver,
) : LimitOffsetPagingSource<Value>(db, tablesObserver) {

    constructor(sourceQuery: RoomSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        this(sourceQuery, db, TablesObserver(tables))

    init {
        tablesObserver.source = this
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /** Loads on Room's query dispatcher, as Room's LimitOffsetPagingSource does: Paging calls load on the main thread. */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.getQueryDispatcher()) { super.load(params) }

    override suspend fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = queryItemCount(sourceQuery, db)
        itemCount.set(count)
        return queryDatabase(params, sourceQuery, db, count, ::convertRows)
    }

    override suspend fun nonInitialLoad(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> =
        queryDatabase(params, sourceQuery, db, itemCount, ::convertRows)

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = state.getClippedRefreshKey()

    /** Invalidates the source once a write touches one of its tables. */
    private class TablesObserver(tables: Array<out String>) : InvalidationTracker.Observer(tables) {
        var source: QueryPagingSource<*>? = null

        override fun onInvalidated(tables: Set<String>) {
            source?.invalidate()
        }
    }
}
