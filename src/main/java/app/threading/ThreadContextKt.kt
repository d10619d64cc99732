/*
 * Installs and restores the thread-local values carried by a coroutine context's
 * ThreadContextElements. prepareThreadContext applies them and returns a token, and
 * updateThreadContext takes that same token to put the previous values back. The token is a
 * sentinel when there are no such elements, the previous value when there is exactly one, or a
 * ThreadState holding each element and its old value when there are several.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS_STATE = NoThreadElements("NO_THREAD_ELEMENTS")

// Restores the thread state saved by prepareThreadContext.
fun updateThreadContext(context: CoroutineContext, oldState: Any?) {

    if (oldState === NO_THREAD_ELEMENTS_STATE) {
        return
    }

    if (oldState is ThreadState) {
        // Restoring in reverse undoes the installs in the opposite order to the one in which they
        // were made.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
        return
    }

    @Suppress("UNCHECKED_CAST")
    val threadElement = context.fold<Any?>(null, FindElementReducer)
            as ThreadContextElement<Any?>
    threadElement.restoreThreadContext(context, oldState)
}

// Either the number of thread context elements or the single element itself.
fun countThreadContextElements(context: CoroutineContext): Any =
    context.fold<Any?>(0, CountReducer)!!

fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val contextValue = oldState ?: countThreadContextElements(context)

    if (contextValue == 0) {
        return NO_THREAD_ELEMENTS_STATE
    } else if (contextValue is Int) {
        return context.fold(ThreadState(context, contextValue), CollectStateReducer)
    } else {
        @Suppress("UNCHECKED_CAST")
        val threadElement = contextValue as ThreadContextElement<Any?>

        val oldValue = threadElement.updateThreadContext(context)

        return oldValue
    }
}
