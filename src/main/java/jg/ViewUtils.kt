package jg

import android.view.View
import extensions.gone
import extensions.onClick

/** The view helpers of extensions/ViewExtensions.kt in the object form the user pages call. */
object ViewUtils {
    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.onClick { action(it) }
}
