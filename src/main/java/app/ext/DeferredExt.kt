/*
 * Awaits deferred results and turns any Exception, cancellation included, into a logged fallback:
 * an empty list, a default or null. One failing Deferred empties the whole list.
 */
package app.ext

import logging.Logger2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

suspend fun <T> awaitAllOrEmpty(list: List<Deferred<T>>): List<T> = try {
    list.awaitAll()
} catch (e: Exception) {
    Logger2.error(e)
    emptyList()
}

suspend fun <T> awaitOrDefault(defer: Deferred<T>, default: T): T = try {
    defer.await()
} catch (e: Exception) {
    Logger2.error(e)
    default
}

suspend fun <T> awaitOrNull(defer: Deferred<T?>): T? = try {
    defer.await()
} catch (e: Exception) {
    Logger2.error(e)
    null
}
