/*
 * Runs block on every element concurrently, returning results in input order without nulls.
 */
package app.ext

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> Iterable<T>.parallelMap(block: suspend (T) -> R): List<R> =
    coroutineScope {
        this@parallelMap.map {
            async { block(it) }
        }.run {
            awaitAllOrEmpty(this)
        }.filterNotNull()
    }
