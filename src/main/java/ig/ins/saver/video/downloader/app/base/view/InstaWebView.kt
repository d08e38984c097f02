/*
 * A WebView, created only through its three-argument constructor, that drops any Exception thrown
 * while setting its over-scroll mode.
 */
package ig.ins.saver.video.downloader.app.base.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class InstaWebView(context: Context, attrs: AttributeSet, defStyle: Int) : WebView(context, attrs, defStyle) {


    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        }catch (e:Exception){
            // 忽略设置滚动模式时抛出的异常
        }
    }


}
