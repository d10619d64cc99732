@file:JvmName("ContinuationExt")

package util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation only while it is still active, so a late or second answer (a callback
 * after a timeout or a cancellation) is dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) {
        resume(value)
    }
}

fun <T> safeResume(continuation: CancellableContinuation<T>, value: T) = continuation.resumeSafely(value)
