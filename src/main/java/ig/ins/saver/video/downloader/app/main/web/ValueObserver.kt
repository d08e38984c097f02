package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import config.ConfigBlock
import app.support.FunctionHolder
import ig.ins.saver.video.downloader.app.main.home.HomeCounter
import app.support.EventDispatcher
import bi.l_2
import app.support.f_2

// Holds the wrapped config block and a helper that picks the config block out of an
// observed value when the home counter is positive.
class ValueObserver(@JvmField val configBlock: ConfigBlock) : j0_2<Any?>, FunctionHolder
{
    companion object {
        @JvmStatic
        fun resolveConfig(o: Any?): ConfigBlock? {
            if (HomeCounter.count() > 0) {
                // Any argument that is not a FunctionHolder, including null, throws here instead
                // of returning null.
                return (o as FunctionHolder).configBlock()
            }
            // A zero or negative count skips the cast, so any argument yields null.
            return null
        }

        /**
         * Short-circuits, so EventDispatcher.areEqual is never called unless RankSource.rank() is
         * negative.
         */
        // Compares the two values only when RankSource.rank() is negative; otherwise returns false.
        @JvmStatic
        fun compare(
            first: Any?,
            second: Any?
        ): Boolean = RankSource.rank() < 0 && EventDispatcher.areEqual(first, second)

        // Passes the value to the function only while the gate reports a non-positive state.
        @JvmStatic
        fun dispatch(function: Any?, value: Any?): Any? {
            // A function that is not a ConfigBlock throws ClassCastException, but only when the
            // gate lets it through.
            return if (DispatchGate.state() <= 0) (function as ConfigBlock).apply(value) else null
        }
    }

    /**
     * Null values are forwarded unchanged too; nothing here filters them.
     */
    override fun onChanged(o: Any?) {
        // hand the observed value on, together with the target resolved from this observer
        dispatch(SourceHolder.bind(this), o)

    }

    // Equal to another observer adapter only when both wrap the same function.
    override fun equals(other: Any?): Boolean {
        val z: Boolean
        // Both interfaces must match; null or an object implementing only one of them compares
        // unequal.
        if (other is j0_2<*> && other is f_2) {
            val function: l_2 = functionOf(other)
            z = sameFunction(ObserverBridge.ownFunction(this), function)
        } else {
            z = false
        }
        return z
    }

    // Hash of the value resolved for this instance
    override fun hashCode(): Int {
        // Recomputed on every call, never cached, so it follows the current resolve result.
        return Hashing.hash(DelegateResolver.resolve(this))
    }
}
