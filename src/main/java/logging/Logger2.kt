package logging

import timber.log.Timber

/**
 * The app's logger. Messages and errors go to Timber; the field names are the handles the callers
 * reach it by.
 */
object Logger2 {
    @JvmField val printer: Logger2 = this
    @JvmField val logger: Logger2 = this
    @JvmField val instance: Logger2 = this
    @JvmField val Companion: Logger2 = this
    @JvmField val tree: Tree = Tree()

    /** Debug and error output of one place, as a Timber tree would give it. */
    class Tree {
        fun d(message: String) = Timber.d(message)
        fun e(throwable: Throwable) = Timber.e(throwable)
    }

    @JvmStatic fun log(event: String) = Timber.d(event)
    @JvmStatic fun log(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun log(event: String, throwable: Throwable) = Timber.d(throwable, event)
    @JvmStatic fun logError(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun e(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun print(message: String) = Timber.d(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun warn(message: String, throwable: Throwable) = Timber.w(throwable, message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun error(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun error(message: String, throwable: Throwable) = Timber.e(throwable, message)
    @JvmStatic fun printError(message: String) = Timber.e(message)
}
