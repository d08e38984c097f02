/*
 * Shows or hides a view; hiding uses GONE, so the view takes no layout space.
 */
package util

import android.view.View

object ViewVisibility {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
