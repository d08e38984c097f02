package jg

import android.view.View
import extensions.gone
import extensions.show
import extensions.onClick

/**
 * The view helpers of extensions/ViewExtensions.kt in the object form the user pages and the
 * launcher call.
 */
object ViewUtils {
    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.onClick { action(it) }
}
