package ig.ins.saver.video.downloader.app.main.download

import bi.ConfigBlock
import app.support.ArityFunction
import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.data.model.InsUser
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bi.l_2
import app.support.m_2
import androidx.viewpager2.widget.ViewPager2
import bi.ConfigBlock
import app.support.BaseDialogFragment
import android.content.Context
import com.bumptech.glide.b_2
import com.bumptech.glide.manager.q_2
import androidx.fragment.app.v_2
import base.BaseBlock
import com.bumptech.glide.manager.q_2
import com.bumptech.glide.n_2
import config.ConfigBlock
import functions.SingleArgFunction
import lambdas.BaseLambda
import app.data.model.InsMedia
import base.CallbackBase
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import contracts.ConfigBlock
import indicator.PagerDotsCallback
import bi.ConfigBlock
import app.support.BaseDialogFragment
import com.bumptech.glide.m_2
import com.bumptech.glide.n_2
import android.view.View
import bi.ConfigBlock
import app.support.BaseDialogFragment
import jg.ViewUtils
import androidx.appcompat.widget.AppCompatImageView
import base.ConfigBlock
import com.bumptech.glide.m_2
import app.support.BaseDialogFragment
import app.callback.ConfigBlock
import app.support.BaseDialogFragment
import app.support.EventDispatcher
import base.BindingAdapter
import callbacks.Transform
import media.PreviewSource
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PreviewLoader
import bi.ConfigBlock
import app.support.BaseDialogFragment
import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.core.ConfigBlock
import app.support.BaseDialogFragment
import app.support.EventDispatcher
import androidx.lifecycle.i0_2
import bi.ConfigBlock
import app.support.BaseDialogFragment
import sg.PageItem
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PreviewLoader
import bi.l_2
import app.support.m_2
import bi.l_2
import app.ui.binding.PreviewLoader
import app.support.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import android.view.View
import bi.ConfigBlock
import app.support.BaseDialogFragment
import jg.ViewUtils
import androidx.viewpager2.widget.ViewPager2
import base.BaseLambda
import app.ui.binding.PreviewLoader
import config.ConfigBlock
import androidx.lifecycle.i0_2
import bi.ConfigBlock
import app.support.BaseDialogFragment
import bi.l_2
import app.support.m_2
import app.data.model.InsMediaWithItems
import bi.ConfigBlock
import app.support.BaseDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.PreviewViewHolder
import bi.ConfigBlock
import app.support.FunctionBase
import jg.ViewUtils
import base.BaseBlock
import config.ConfigBlock
import app.data.model.InsMedia
import app.data.model.InsMediaWithItems
import app.config.ConfigBlock
import app.result.ResultToken
import app.support.BaseDialogFragment
import androidx.lifecycle.b1_2
import bi.ConfigBlock
import app.support.PagerAdapter
import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.data.model.InsUser
import app.data.model.UserItem
import android.content.Context
import bi.ConfigBlock
import app.support.BaseDialogFragment
import app.data.model.InsMediaWithItems

// Single-argument callback bound to its owning activity.
class PreviewPagerAdapter constructor(@JvmField val activity: DownloadPreviewActivity) : ArityFunction(1),
    ConfigBlock {
    /**
     * The table sits in the companion object, so it is built once for the class and shared by
     * every adapter instance.
     */
    companion object {
        // Encoded string table.
        private val `encoded`: ShortArray = shortArrayOf(2723, 2728, 2735, 2725, 2728, 2735, 2726, 1309, 1302, 1297, 1307, 1302, 1297, 1304, 1361, 1289, 1302, 1306, 1288, 1327,
                1310, 1304, 1306, 1293, 1339, 1306, 1291, 1310, 1302, 1299, 2608, 2619, 2620, 2614, 2619, 2620, 2613, 2684, 2598, 2596, 2577, 2611, 2594, 2598, 2619, 2621, 2620)

        // Reads the username only while the pending count is negative; otherwise yields null.
        @JvmStatic
        fun usernameOf(o: Any?): String? {
            return if (PreviewItemHolder.pendingCount() < 0) {
                // Hard cast, so a null or non-InsUser argument throws here instead of yielding
                // null.
                val ref = o as InsUser
                ref.username
            } else null
        }

        // Attaches the adapter to the pager only when the page source reports at least one item.
        @JvmStatic
        fun setUpViewPager(viewPager: Any?, adapter: Any?) {
            // With zero items the pager keeps any earlier adapter; otherwise a non-ViewPager2
            // pager throws ClassCastException.
            if (PageSource.itemCount() > 0) {
                (viewPager as ViewPager2).adapter = adapter as RecyclerView.Adapter<*>?
            }
        }

        // Hands the callback to the pager only while the flow state is not positive
        @JvmStatic
        fun applyToPager(pager: Any?, pagerCallback: Any?) {
            // The pager must be a non-null ViewPager2 or the cast throws ClassCastException; the
            // callback may be null.
            if (FlowControl.state() <= 0) {
                (pager as ViewPager2).b(pagerCallback as ViewPager2.g_2?)
            }
        }

        // Asks the given manager for a result for the given host, but only while the flag value is negative.
        @JvmStatic
        fun loadPreview(urlWithOptions: Any?, fileName: Any?): n_2? {
            return if (PreviewFlags.value() < 0) {
                (urlWithOptions as q_2).h(fileName as v_2?)
            } else {
                // With a zero or positive flag this returns null without casting, so wrong
                // argument types throw only when the flag is negative.
                null
            }
        }
    }

    // This file shows part of the class PreviewPagerAdapter. This part holds the
    // function that returns the description of a media item when
    // MediaSource.position() is not negative.
    class PreviewPagerAdapter : BaseLambda(1), SingleArgFunction {

        companion object {

            @JvmStatic
            fun mediaDescription(any: Any?): String? {
                val index = MediaSource.position()
                // A negative position yields null before the argument is cast.
                if (index < 0) return null
                // The cast is unchecked: a null or non-InsMedia argument throws here.
                return (any as InsMedia).describe
            }
        }

    }

    class PreviewPagerAdapter : CallbackBase(), ConfigBlock {

        companion object {
            /**
             * Static for Java callers; target must be a non-null PagerDotsCallback, but indicator may
             * be null.
             */
            @JvmStatic
            fun bindDots(target: Any?, indicator: Any?, value: Any?) {
                // Forwards to the callback only while the gate reports a positive value
                if (InvokeGate.level() > 0) {
                    (target as PagerDotsCallback).bind(indicator as BaseDotsIndicator?, value)
                }
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Loads the key through the given Glide source while the control value is positive.
            @JvmStatic
            fun resolve(source: Any?, key: Any?): m_2? {
                // Returns null when the value is zero or negative; a non-n_2 source throws
                // ClassCastException.
                return if (ControlFlag.value() > 0) (source as n_2).l(key as String?) else null
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {

            // Hands the view to ViewUtils only while the state check is negative.
            @JvmStatic
            fun hideViewIfNegative(o: Any?) {
                // A zero result leaves the view untouched.
                if (StateLookup.checkCode() < 0) {
                    // A non-View argument throws ClassCastException here, while null passes the cast.
                    ViewUtils.handle(o as View?)
                }
            }
        }
    }

    class PreviewPagerAdapter(
    ) : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Passes the image view to the request manager's B call when the state value is not positive.
            fun loadPreview(requestManager: Any?, imageView: Any?) {
                // The casts run only inside this branch, so wrong argument types throw only when the
                // state is not positive.
                if (StateHolder.compareState() <= 0) {
                    (requestManager as m_2).B(imageView as AppCompatImageView?)
                }
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Passes the message on only when nothing is left in the download queue
            @JvmStatic
            fun checkAndDispatch(message: Any?) {
                if (DownloadQueue.remaining() <= 0) {
                    // A non-null message that isn't a String throws ClassCastException here; null
                    // passes through.
                    EventDispatcher.dispatch(message as String?)
                }
            }
        }
    }

    class PreviewPagerAdapter : BindingAdapter(), Transform {

        companion object {
            /**
             * Resolves the given item as a preview source, or returns null when
             * there is no valid position in the data group.
             */
            @JvmStatic
            fun onSelected(o: Any?): PreviewSource? {
                // A negative position skips the cast; otherwise o must be a non-null PreviewSource, or
                // the cast throws.
                return if (DataGroup.getPositionInDataGroup() >= 0) (o as PreviewSource).resolve() else null
            }
        }
    }

    class PreviewPagerAdapter() : BaseDialogFragment(), ConfigBlock {
        companion object {
            // Gives the loader's layout only while the counter is not positive.
            @JvmStatic
            fun layoutOf(o: Any?): ConstraintLayout? {
                // o is cast only when the counter is not positive; a null or other type then throws.
                return if (PreviewCounter.count() > 0) null else (o as PreviewLoader).layout
            }
        }
    }

    class PreviewPagerAdapter: BaseDialogFragment(), ConfigBlock {

        companion object {
            // Resolves the item only while the registry position is negative.
            @JvmStatic
            fun pickItem(o: Any?): k5.PreviewItem? {
                if (Registry.position() < 0) {
                    // A null or non-PreviewItem argument throws here rather than returning null.
                    return (o as k5.PreviewItem).resolveItem()
                }
                return null
            }
        }
    }

    class PreviewPagerAdapter() : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Forwards the name and value only while the state check reports zero or less.
            @JvmStatic
            fun dispatch(name: Any?, value: Any?) {
                if (StateChecks.checkState() <= 0) {
                    // A non-null name that is not a String throws ClassCastException here; a null name
                    // passes through.
                    EventDispatcher.dispatchEvent(name as String?, value)
                }
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Yields the item's data only while the position is not negative.
            @JvmStatic
            fun getPageData(item: Any?): i0_2? {
                val index = Pages.position()
                // A negative position returns null without checking the item; otherwise a null or
                // non-PageItem item throws.
                return if (index >= 0) (item as PageItem).data else null
            }
        }
    }

    class PreviewPagerAdapter : m_2(1), l_2<Any?, Any?> {

        companion object {

            // Returns the item's text view while the page count is positive, otherwise null.
            @JvmStatic
            fun getPageTextView(currentItem: Any?): AppCompatTextView? {
                // Unchecked cast: a null or non-PreviewLoader item throws when the count is positive,
                // never otherwise.
                return if (PreviewPageCounter.count() > 0) (currentItem as PreviewLoader).textView else null
            }
        }

    }

    class PreviewPagerAdapter : m_2(), l_2<Any?, Any?> {

        companion object {
            // Returns the dots indicator of the given preview only while the gate level is not positive.
            @JvmStatic
            fun pick(o: Any?): DotsIndicator? {
                // When the level is positive, o is never cast; otherwise null or non-PreviewLoader
                // input throws.
                return if (Gate.level() <= 0) (o as PreviewLoader).indicator else null
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Hands the target to ViewUtils only while the guard value is non-negative.
            @JvmStatic
            fun process(target: Any?) {
                if (FlowGuard.state() >= 0) {
                    // A non-null target that is not a View throws ClassCastException; null is passed
                    // on as null.
                    ViewUtils.handleView(target as View?)
                }
            }
        }

    }

    class PreviewPagerAdapter : BaseLambda(), ConfigBlock {

        /**
         * A null or non-PreviewLoader argument throws only when the count is not positive; otherwise
         * it is ignored.
         */
        companion object {
            // Gives the loader's pager only while the preview count is not positive.
            @JvmStatic
            fun pagerFor(loader: Any?): ViewPager2? = if (PreviewCounter.count() <= 0) (loader as PreviewLoader).viewPager else null
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Hands the value to the target only while the check reports a non-negative result.
            @JvmStatic
            fun dispatch(target: Any?, value: Any?) {
                // A null target or one that is not an i0_2 throws only when the check passes.
                if (probe.measure() >= 0) {
                    (target as i0_2).k(value)
                }
            }
        }
    }

    // This file shows part of the class PreviewPagerAdapter. This part holds a helper
    // that pulls the item list out of a media object.
    class PreviewPagerAdapter : m_2(), l_2<Any?, Any?> {
        /**
         * When the flag is positive, model must be a non-null InsMediaWithItems or the cast throws;
         * otherwise model is never read.
         */
        companion object {
            // Returns the media's item list while the flag value is positive, else null.
            @JvmStatic
            fun findItemList(model: Any?): List<*>? =
                if (FlagHolder.flagValue() > 0) (model as InsMediaWithItems).itemList else null
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {
        companion object {
            // Hands out the encoded codes only while the state check reports a non-negative value.
            @JvmStatic
            fun encodedCodesOrNull(): ShortArray? = if (StateCheck.stateCode() >= 0) encodedCodes else null
        }
    }

    class PreviewPagerAdapter : FunctionBase(), ConfigBlock {

        companion object {
            // Gives the holder's preview image only while previews are pending.
            @JvmStatic
            fun previewImage(holder: Any): AppCompatImageView? {
                // Any holder other than PreviewViewHolder throws ClassCastException here.
                return if (ViewUtils.pendingPreviewCount() > 0) {
                    (holder as PreviewViewHolder).previewImage
                } else {
                    // Zero pending skips the cast, so any holder type passes.
                    null
                }
            }
        }
    }

    class PreviewPagerAdapter : BaseBlock(), ConfigBlock {

        /**
         * The cast runs only when the switch is not positive; then null or another type throws.
         */
        companion object {

            // Unwraps the media of an item while the switch value is not positive; otherwise yields null.
            @JvmStatic
            fun mediaOrNull(o: Any?): InsMedia? =
                if (FlowSwitch.state() <= 0) (o as InsMediaWithItems).media else null
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Returns the shared token only when the page count is negative.
            @JvmStatic
            fun defaultPage(): ResultToken? = if (PageCounter.countPages() < 0) {
                ResultToken.INSTANCE
            } else {
                // A count of zero also yields null.
                null
            }
        }
    }

    class PreviewPagerAdapter : PagerAdapter(), ConfigBlock {
        companion object {
            // Unwraps the holder's value only while the page count is not positive; otherwise yields null.
            @JvmStatic
            fun instantiateValue(v: Any?): Any? {
                // A null or non-b1_2 argument throws here, but only when the page count is not
                // positive.
                return if (PageCounter.pageCount() <= 0) (v as b1_2).getValue() else null
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {

            // Gives the item's user only while the runtime check reports a non-negative level.
            @JvmStatic
            fun extractUser(anotherItem: Any?): InsUser? {
                // The cast is unchecked: a null or non-UserItem argument throws once the level is
                // non-negative.
                return if (RuntimeCheck.level() >= 0) (anotherItem as UserItem).user else null
            }
        }
    }

    class PreviewPagerAdapter : BaseDialogFragment(), ConfigBlock {

        companion object {
            // Returns the media's avatar for the given context while the ordering check is negative.
            @JvmStatic
            fun avatarWhenOrdered(media: Any?, context: Any?): String? {
                if (ordering.order() < 0) {
                    // Unchecked casts, so a null or wrongly typed media or context throws instead of
                    // returning null.
                    return (media as InsMediaWithItems).getAvatar(context as Context)
                }
                // A zero order also lands here.
                return null
            }
        }
    }
}

class `DownloadPreviewActivity$j` : (Any?) -> Any? {

    companion object {
        // Gives the Glide request object for the given context while the image load gate is open, else null.
        @JvmStatic
        fun requestManagerFor(context: Any?): q_2? {
            // Level zero or below gives null; otherwise a null or non-Context argument throws at
            // the cast.
            return if (ImageLoadGate.level()
                > 0) b_2.b(context as Context) else null
        }
    }
}
