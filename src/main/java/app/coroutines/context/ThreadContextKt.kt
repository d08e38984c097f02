package app.coroutines.context

import com.google.android.gms.internal.ads.gr0
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = gr0(2, "NO_THREAD_ELEMENTS")

/**
 * Installs the thread context elements of [context] on the current thread and returns
 * the state to hand to [restoreThreadContext].
 */
internal fun updateThreadContext(
        context: CoroutineContext,
        oldState: Any?
): Any? {
    val state = oldState ?: getThreadContextState(context)
    // State 0 returns the sentinel so that restoreThreadContext returns at once.
    return if (state == 0) NO_THREAD_ELEMENTS
    else if (state is Int) {
        // For two or more elements, values and elements are filled in context order, with acc.i as
        // the next free slot.
        context.fold(ThreadState(context, state)) { acc, element ->
            if (element is ThreadContextElement<*>) {
                val value = element.updateThreadContext(acc.context)
                val index = acc.i
                acc.values[index] = value
                acc.i = index + 1
                @Suppress("UNCHECKED_CAST")
                acc.elements[index] = element as ThreadContextElement<Any?>
            }
            acc
        }
    } else {
        // With one element the state is that element, and the value returned is its saved state.
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores the thread context from a state returned by [updateThreadContext].
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        val elements = oldState.elements
        // Iterate in reverse
        for (i in elements.size - 1 downTo 0) {
            // Restoring in reverse undoes the most recently installed element first.
            elements[i]!!.I(oldState.values[i])
        }
        return
    }
    // The single-element case finds the first ThreadContextElement in the context and restores its
    // saved state.
    @Suppress("UNCHECKED_CAST")
    val element = context.fold<ThreadContextElement<*>?>(
            null
    ) { acc, it ->
        acc ?: it as? ThreadContextElement<*>
    } as ThreadContextElement<Any?>
    element.I(oldState)
}

/**
 * Returns 0 if the context has no thread context elements,
 * the element itself if it has exactly one,
 * and the number of elements otherwise.
 */
internal fun getThreadContextState(context: CoroutineContext): Any =
        context.fold<Any?>(0) { acc, element ->
            if (element is ThreadContextElement<*>) {
                // Gives 0 for no elements, the element itself for one, then a count: 0 → element →
                // 2 → 3.
                val oldSize = acc as? Int ?: 1
                if (oldSize == 0) element else oldSize + 1
            } else acc
        }!!
