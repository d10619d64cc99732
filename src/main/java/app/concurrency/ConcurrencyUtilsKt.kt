@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR") // Result.Failure is internal to the Kotlin library
@file:JvmName("ConcurrencyUtilsKt")
package app.concurrency

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import org.apache.http.util.TextUtils
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 *  Creates a [Job] instance with the optional [parent] job.
 */

public fun Job(parent: Job? = null): Job = kotlinx.coroutines.Job(parent)

/**
 * Awaits for completion of given deferred values without blocking a thread.
 *
 * Returns the resulting values, or an empty list when the collection is empty.
 */

public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // An empty collection returns at once without suspending.
    if (isEmpty()) return emptyList()
    return kotlinx.coroutines.awaitAll(*toTypedArray())
}

/**
 * Cancels the [Job] of this context, if there is one, with the optional [e] as cause.
 */

public fun CoroutineContext.cancel(e: CancellationException? = null) {
    // A context without a Job makes this a no-op.
    this[Job]?.cancel(e)
}

/**
 * Checks if the [Job] of the current coroutine is active.
 *
 * Nothing happens when the context does not have a [Job] or when this [Job] is active.
 *
 * @throws CancellationException if the [Job] was cancelled
 */

public fun CoroutineContext.ensureActive() {
    this[Job]?.run {
        // The cause thrown comes from the job, not a new exception.
        if (!isActive) throw getCancellationException()
    }
}

internal fun require(value: Boolean, message: String) {
    if (!value) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Wraps the given [exception] into a failed result value.
 * @param exception the exception that caused the failure.
 */

public fun asFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * The count is read once and the items are copied into a new list.
 */
public fun GroupAdapter<*>.collectItems(): List<Item<*>> {
    val list = mutableListOf<Item<*>>()
    val count = itemCount
    var x = 0
    while (x < count) {
        list.add(getItem(x))
        x++
    }
    return list
}

/**
 * Null is checked before empty. The message is the subject name, so "items" yields "items may not
 * be empty".
 */
public fun <E, T : Collection<E>> requireNotEmpty(collection: T?, message: String): T {
    if (collection == null) {
        throw IllegalArgumentException(message + " may not be null")
    }
    if (collection.isEmpty()) {
        throw IllegalArgumentException(message + " may not be empty")
    }
    return collection
}

public  fun requireNonNegative(value: Int, message: String): Int {
    if (value < 0) {
        throw IllegalArgumentException(message + " may not be negative")
    }
    return value
}

public  fun requireNonNegative(value: Long, message: String): Long {
    if (value < 0L) {
        throw IllegalArgumentException(message + " may not be negative")
    }
    return value
}

/**
 * The match is exact and case-sensitive, so "post" is not required to have a body.
 */
public  fun requiresRequestBody(method: String) =
    method == "POST" || method == "PATCH" || method == "PUT" || method == "PROPPATCH" || method == "REPORT" || method == "MOVE"

/**
 * Only GET and HEAD are excluded. Any other string, including lowercase "get", permits a body.
 */
public  fun permitsRequestBody(method: String) = method != "GET" && method != "HEAD"

/**
 * Zero is rejected along with negatives.
 */
public  fun requirePositive(value: Int, message: String): Int {
    if (value <= 0) {
        throw IllegalArgumentException(message + " may not be negative or zero")
    }
    return value
}

public  fun <T> requireNonNull(reference: T?, message: String): T {
    if (reference == null) {
        throw IllegalArgumentException(message + " may not be null")
    }
    return reference
}


/**
 * Any value that is not a Result.Failure passes through silently.
 */
internal  fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}

public  fun <T : CharSequence> requireNotBlank(namer: T?, tag: String): T {
    if (namer == null) {
        throw IllegalArgumentException(tag + " may not be null")
    }
    // blank check
    if (TextUtils.isBlank(namer)) {
        throw IllegalArgumentException(tag + " may not be blank")
    }
    return namer
}
