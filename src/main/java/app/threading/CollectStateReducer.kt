/*
 * Fold step that installs each ThreadContextElement on the current thread and records its previous
 * value and the element at the next ThreadState index. Other elements pass through unchanged, and
 * the same state object is returned.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CollectStateReducer : Function2<ThreadState, CoroutineContext.Element, ThreadState> {

    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val tElement = element as ThreadContextElement<Any?>

            val oldValue = tElement.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = tElement
            state.index += 1
        }

        return state
    }
}
