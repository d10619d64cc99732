// Joins names to kotlinx.coroutines internals, which Kotlin hides outside that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)
@file:JvmName("AppUtilsKt")

package app.ui

import android.location.Address
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.DefaultDelay
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

/**
 * Builds a key of the class's full name, the qualifier's value and the scope qualifier's string
 * form, joined by colons; a null qualifier leaves the middle segment empty.
 */
fun makeInstanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val raw = qualifier?.value ?: ""
    return "${clazz.getFullName()}:$raw:$scopeQualifier"
}

/**
 * While a fake drag is in progress the request is dropped, not queued.
 */
fun ViewPager2.setCurrentItemSafely(item: Int, smoothScroll: Boolean) {
    if (!isFakeDragging) {
        setCurrentItem(item, smoothScroll)
    }
}


/**
 * Keys keep first-seen order, so a, b, a yields {a=2, b=1}.
 */
fun <T, K> Grouping<T, K>.eachCount(): Map<K, Int> {
    val counts = LinkedHashMap<K, Any?>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val key = keyOf(iterator.next())
        // A mutable Ref.IntRef per key lets each element bump its count in place rather than
        // storing a new boxed Int.
        var counter = counts[key]
        if (counter == null && !counts.containsKey(key)) {
            counter = Ref.IntRef()
        }
        counter as Ref.IntRef
        counter.element++
        counts[key] = counter
    }
    // replace the counters with their final values
    for (entry in counts.entries) {
        entry.setValue((entry.value as Ref.IntRef).element)
    }
    // The cast holds because the loop above replaced every counter with an Int.
    @Suppress("UNCHECKED_CAST")
    return counts as Map<K, Int>
}

suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableContinuationImpl(uCont.intercepted(), 1)
        // Ties the continuation to the caller's job, so cancellation resumes it with an exception.
        cont.initCancellability()
        // For Long.MAX_VALUE no resume is scheduled, so the coroutine waits until cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.getDispatcher.scheduleResumeAfterDelay(timeMillis, cont)
        }
        cont.getResult()
    }
}

/**
 * Uses the context's dispatcher when it implements Delay, otherwise DefaultDelay.
 */
val CoroutineContext.getDispatcher: Delay get() = this[ContinuationInterceptor] as? Delay ?: DefaultDelay

/**
 * Falls back from locality to admin area to the first address line, then to an empty string.
 */
val Address.getAddressLabel: String
    get() = (locality ?: adminArea ?: getAddressLine(0)) ?: ""
