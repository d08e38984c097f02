/*
 * Mirrors an image horizontally when the device locale's language is one of a fixed set of
 * right-to-left languages, checking once in each constructor.
 */
package ig.ins.saver.video.downloader.app.base

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import java.util.Locale

/**
 * RTL 语言自动适配的 ImageView
 * 在阿拉伯语、波斯语、希伯来语、乌尔都语、意第绪语环境下
 * 自动将视图水平翻转（rotationY = 180）
 */
class RtlImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyRtlRotation()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyRtlRotation()
    }

    /**
     * The locale is read only when the view is built; for other languages rotationY is left
     * untouched, not reset to 0.
     */
    fun applyRtlRotation() {
        val locale: Locale = context.resources.configuration.locale
        
        // 检查是否为 RTL 语言
        val rtlLanguages = listOf("ar", "fa", "he", "ur", "yi")
        val isRtl = rtlLanguages.contains(locale.language)
        
        if (isRtl) {
            rotationY = 180f
        }
    }
}
