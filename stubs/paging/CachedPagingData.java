// Adapter: AndroidX Paging 3's cachedIn (androidx.paging, CachedPagingDataKt) under the name the code uses.
package paging;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class CachedPagingData {
    private CachedPagingData() {
    }

    /** cachedIn(flow, scope). */
    public static <T> Flow<PagingData<T>> cachedIn(Flow<PagingData<T>> flow, CoroutineScope scope) {
        return CachedPagingDataKt.cachedIn(flow, scope);
    }
}
