package ig.ins.saver.video.downloader.app.main.download

import androidx.lifecycle.j0_2
import callback.ConfigBlock
import app.support.FunctionHolder
import ig.ins.saver.video.downloader.app.main.web.WebUtils
import androidx.lifecycle.j0_2
import support.Equality
import app.support.FunctionHolder
import androidx.lifecycle.j0_2
import functions.ConfigBlock
import app.support.FunctionHolder
import androidx.lifecycle.j0_2
import core.ConfigBlock
import app.support.FunctionHolder
import androidx.lifecycle.j0_2
import bi.ConfigBlock
import app.support.FunctionHolder
import androidx.lifecycle.j0_2
import app.support.FunctionHolder

class DownloadComparator(@JvmField val config: ConfigBlock) : j0_2, FunctionHolder {

    companion object {
        // Returns the block of the given holder only while the web check value is negative.
        @JvmStatic
        fun blockOf(holder: Any): ConfigBlock? {
            // The cast runs only when the check is negative; a holder that isn't a FunctionHolder
            // then throws ClassCastException.
            return if (WebUtils.checkValue() < 0) (holder as FunctionHolder).a() else null
        }

        // Compares the two values only while the guard level is not negative.
        @JvmStatic
        fun checkEquals(first: Any?, second: Any?): Boolean =
            if (FlowGuard.level() >= 0) Equality.areEqual(first, second) else false

        /**
         * The first argument is cast to ConfigBlock only when route() is negative; otherwise pick
         * returns null.
         */
        // Hands the argument to the block only while route() reports a negative state
        @JvmStatic
        fun pick(l: Any?, r: Any?): Any? = if (Routes.route() < 0) (l as ConfigBlock).resolve(r) else null
    }

    /**
     * Marked final, so subclasses cannot replace this config block.
     */
    final override fun configBlock(): ConfigBlock {
        return DownloadConfigs.createConfigBlock(this)
    }

    /**
     * Null or anything lacking either interface is never equal.
     */
    override fun equals(other: Any?): Boolean = if (other is j0_2 && other is FunctionHolder) {
        val config: ConfigBlock = configOf(other)
        // Compares this side's key with the other side's config.
        compareWith(DelegateLookup.keyOf(this), config)
    } else {
        false
    }

    // The hash comes from the delegate looked up for this instance.
    override fun hashCode(): Int {
        // Two instances sharing one delegate always hash equal.
        return HashCodes.hashOf(FunctionDelegates.delegateOf(this))
    }
}
