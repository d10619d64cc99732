/*
 * Fold step seeded with 0: the first ThreadContextElement replaces the 0 with the element itself,
 * a second turns that into 2, and each later one adds 1.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object CountReducer : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // count accumulated threadContextElements
            val n = value as? Int ?: 1
            return if (n == 0) {
                element
            } else {
                n + 1
            }
        }
        return value
    }
}
