/*
 * A NestedScrollView built from XML attributes whose size-change handling drops any Exception
 * thrown by the superclass, leaving the view as super left it.
 */
package ig.ins.saver.video.downloader.app.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class CNestedScrollView(context: Context, attrs: AttributeSet): NestedScrollView(context, attrs) {


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: Exception) {
            // 忽略尺寸变化时抛出的异常
        }
    }
}
