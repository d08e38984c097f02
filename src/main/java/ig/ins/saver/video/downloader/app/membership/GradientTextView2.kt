/*
 * A text view painted with a fixed three-stop horizontal gradient: startColor at 0,
 * unselectedColor at 30% and endColor at 80%. It reads the same styleable as GradientTextView but
 * ignores the selection state.
 */
package ig.ins.saver.video.downloader.app.membership

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ins.freevideodownload.pro.R

@SuppressLint("CustomViewStyleable")
class GradientTextView2(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    private val startColor: Int
    private val endColor: Int
    private val unselectedColor: Int
    private var gradient: LinearGradient

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        startColor = a.getColor(2, 0)
        endColor = a.getColor(0, 0)
        unselectedColor = a.getColor(1, 0)
        a.recycle()
        gradient = getGradient()
    }

    private fun getGradient(): LinearGradient {
        // Width is text size times character count, taken when the gradient is built; for example,
        // 40px and 4 characters give 160, with the last stop at x=128.
        val width = paint.textSize * text.length
        val colors = intArrayOf(startColor, unselectedColor,endColor)
        val positions = floatArrayOf(0.0f, 0.3f,0.8f)
        return LinearGradient(0.0f, 0.0f, width, 0.0f, colors, positions, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        paint.setShader(gradient)
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        // Selection does not change the colors. Rebuilding here only refreshes the width from the
        // current text length.
        gradient = getGradient()
        super.setSelected(selected)
    }
}
