package ig.ins.saver.video.downloader.app.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData observer; two wrappers are equal when they wrap the same function.
internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) = function.invoke(t)

    /**
     * Equality follows the wrapped function, so a fresh wrapper of the same function matches on
     * removal.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    /**
     * Hashes by the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = function.hashCode()
}
