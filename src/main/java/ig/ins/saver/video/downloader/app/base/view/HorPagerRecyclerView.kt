/*
 * A RecyclerView that claims the touch gesture from its ancestors whenever its content can scroll
 * in any direction.
 */
package ig.ins.saver.video.downloader.app.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 可滚动时阻止父布局拦截触摸事件
 */
class HorPagerRecyclerView: RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checked on every event, not only the first, so the request is renewed throughout the
        // gesture; content that fits in both axes leaves the parent free to intercept.
        val canScrollHorizontal = canScrollHorizontally(-1) || canScrollHorizontally(1)
        val canScrollVertical = canScrollVertically(-1) || canScrollVertically(1)

        if (canScrollHorizontal || canScrollVertical) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        return super.dispatchTouchEvent(ev)
    }
}
