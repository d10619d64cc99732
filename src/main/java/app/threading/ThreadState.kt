package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread state that prepareThreadContext saves when a context holds several thread context
 * elements: each element and the value it replaced, in fold order, so they can be restored.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}

/** A named marker value (the state saved when a context holds no thread context elements). */
internal class NoThreadElements(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
