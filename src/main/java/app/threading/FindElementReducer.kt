/*
 * Fold step that keeps the first ThreadContextElement found, leaving the accumulator null until
 * one appears.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindElementReducer : Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
        // find the first ThreadContextElement
        return (value as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
    }
}
