/*
 * A text view whose glyphs are painted with a horizontal two-color gradient while selected and a
 * single flat color otherwise. Colors come from the GradientTextView styleable, read once in init.
 * setSelected rebuilds the gradient, and onDraw puts it on the paint before the text is drawn.
 */
package ig.ins.saver.video.downloader.app.membership

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ins.freevideodownload.pro.R

class GradientTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    private val startColor: Int
    private val endColor: Int
    private val unselectedColor: Int
    private var gradient: LinearGradient

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        // An absent attribute falls back to 0, a fully transparent color.
        startColor = a.getColor(2, 0)
        endColor = a.getColor(0, 0)
        unselectedColor = a.getColor(1, 0)
        a.recycle()
        gradient = createGradient(isSelected)
    }

    override fun onDraw(canvas: Canvas) {
        paint.setShader(gradient)
        super.onDraw(canvas)
    }

    private fun createGradient(isSelected: Boolean): LinearGradient {
        // This is a rough width, not a measured one. For example, 40px text with 5 characters
        // gives 200, so the end color is reached at x=100 because of the 0.5 stop, then clamped.
        // The text length is taken only when the gradient is built, so changing the text alone
        // does not update it.
        val width = paint.textSize * text.length
        val gradientColors: IntArray
        val gradientPositions = floatArrayOf(0.0f, 0.5f)
        gradientColors = if (isSelected) {
            intArrayOf(startColor, endColor)
        } else {
            // The same color at both stops gives a solid fill.
            intArrayOf(unselectedColor, unselectedColor)
        }
        return LinearGradient(
            0f, 0f, width, 0f, gradientColors, gradientPositions, Shader.TileMode.CLAMP
        )
    }

    override fun setSelected(selected: Boolean) {
        // The gradient is rebuilt before super so that the redraw triggered by selection uses the
        // new colors.
        gradient = createGradient(selected)
        super.setSelected(selected)
    }
}
