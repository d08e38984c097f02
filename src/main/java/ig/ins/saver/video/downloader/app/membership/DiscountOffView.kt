/*
 * A text view that fills its glyphs with a vertical gradient from orange-yellow to red. The
 * gradient spans one line's font height and is installed on the paint just before each draw.
 */
package ig.ins.saver.video.downloader.app.membership

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

@SuppressLint("CustomViewStyleable")
class DiscountOffView(context: Context, attrs: AttributeSet): AppCompatTextView(context, attrs) {
    /**
     * 渐变
     */
    private val gradient = getGradient()

    /**
     * Height is descent minus ascent (ascent is negative), rounded up; for example, ascent -30.2
     * and descent 7.9 give 38.1, then 39. Red is reached at 60% of that height and is clamped
     * below it.
     */
    private fun getGradient(): LinearGradient {
        val fontMetrics = paint.fontMetrics
        val height = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toFloat()
        val colors = intArrayOf(Color.parseColor("#FFB526"), Color.parseColor("#FF0000"))
        val positions = floatArrayOf(0.0f, 0.6f)
        return LinearGradient(
            0.0f, 0.0f, 0.0f, height, colors, positions,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        paint.setShader(gradient)
        super.onDraw(canvas)
    }
}
