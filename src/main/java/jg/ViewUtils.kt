package jg

import android.view.View
import extensions.gone
import extensions.hide
import extensions.onClick
import extensions.show

/**
 * The view helpers of extensions/ViewExtensions.kt in the object form the user pages, the launcher and
 * the Downloads tab's storage listener call.
 */
object ViewUtils {
    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.onClick { action(it) }
}
