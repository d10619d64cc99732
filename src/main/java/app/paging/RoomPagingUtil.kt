package app.paging

import android.database.Cursor
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/**
 * The helpers of Room's limit-offset paging (room-paging's RoomPagingUtil), which Maven does not
 * serve here: a page of a query is the query wrapped in LIMIT and OFFSET, and its key is the offset.
 */
val INVALID = LoadResult.Invalid<Any, Any>()

fun getLimit(params: LoadParams<Int>, key: Int): Int = when (params) {
    // A prepend near the start loads only the rows before key.
    is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
    else -> params.loadSize
}

fun getOffset(params: LoadParams<Int>, key: Int, itemCount: Int): Int = when (params) {
    is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
    is LoadParams.Append -> key
    // A refresh past the end loads the last page.
    is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
}

fun queryItemCount(sourceQuery: RoomSQLiteQuery, db: RoomDatabase): Int {
    val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
    countQuery.copyArgumentsFrom(sourceQuery)
    val cursor = db.query(countQuery)
    try {
        return if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        countQuery.release()
    }
}

fun <Value : Any> queryDatabase(
    params: LoadParams<Int>,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    itemCount: Int,
    convertRows: (Cursor) -> List<Value>,
): LoadResult<Int, Value> {
    val key = params.key ?: 0
    val limit = getLimit(params, key)
    val offset = getOffset(params, key, itemCount)
    val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
    pageQuery.copyArgumentsFrom(sourceQuery)
    val cursor = db.query(pageQuery)
    val data: List<Value>
    try {
        data = convertRows(cursor)
    } finally {
        cursor.close()
        pageQuery.release()
    }
    val nextPosToLoad = offset + data.size
    val nextKey = if (data.isEmpty() || data.size < limit || nextPosToLoad >= itemCount) null else nextPosToLoad
    val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
    return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, itemCount - nextPosToLoad))
}

/** Restarts half an initial load before the last position seen, so that position stays in view. */
fun <Value : Any> PagingState<Int, Value>.getClippedRefreshKey(): Int? =
    anchorPosition?.let { maxOf(0, it - config.initialLoadSize / 2) }
