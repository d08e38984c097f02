package app.utils

import android.content.res.Resources

/** Converts density-independent pixels to pixels on this device's display. */
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
