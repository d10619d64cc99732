package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger2

/**
 * The contexts the app launches its coroutines with.
 */
object CoroutineContexts {
    /** A failure of a safe launch is logged instead of crashing the app. */
    @JvmField
    val safeLaunch = CoroutineExceptionHandler { _, throwable -> Logger2.error(throwable) }
}
