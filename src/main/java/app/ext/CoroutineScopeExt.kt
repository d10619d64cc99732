/*
 * Launches coroutines with CoroutineContexts.safeLaunch added to the context, plus an optional
 * dispatcher or context, and runs each block inside coroutineScope. The withFinally and
 * scope-taking forms only delegate to the other overloads.
 */
package app.ext

import app.coroutine.CoroutineContexts
import logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.launchSafely(
    block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineContexts.safeLaunch) {
    // coroutineScope makes the job finish only after every child the block starts, and a failing
    // child cancels its siblings and fails the job.
    coroutineScope {
        block.invoke(this)
    }
}

fun CoroutineScope.launchSafely(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(dispatcher + CoroutineContexts.safeLaunch) {
    coroutineScope {
        block.invoke(this)
    }
}

// On failure the exception is logged, [onFinally] runs and the exception is rethrown.
fun CoroutineScope.launchSafely(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    onFinally: () -> Unit
): Job = launch(dispatcher + CoroutineContexts.safeLaunch) {
    // CancellationException is an Exception, so cancelling the job also logs, calls onFinally and
    // rethrows.
    try {
        coroutineScope {
            block.invoke(this)
        }
    } catch (e: Exception) {
        Logger2.error(e)
        onFinally()
        throw e
    }
}

fun CoroutineScope.launchSafelyOn(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context + CoroutineContexts.safeLaunch) {
    coroutineScope {
        block.invoke(this)
    }
}

/**
 * JvmName is needed because the extension above compiles to the same JVM signature (scope,
 * context, block).
 */
@JvmName("launchSafelyOnScope")
fun launchSafelyOn(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launchSafelyOn(context, block)

fun CoroutineScope.launchSafelyWithFinally(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    onFinally: () -> Unit
): Job = launchSafely(dispatcher, block, onFinally)

@JvmName("launchSafelyWithFinallyOnScope")
fun launchSafelyWithFinally(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    onFinally: () -> Unit
): Job = scope.launchSafely(dispatcher, block, onFinally)
