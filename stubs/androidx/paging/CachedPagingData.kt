// Stand-in: AndroidX Paging 3's cachedIn (androidx.paging), which Maven does not serve here.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Keeps the paging flow running in the scope and replays its latest PagingData (with the pages it
 * has loaded) to every new collector, e.g. after a configuration change.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
