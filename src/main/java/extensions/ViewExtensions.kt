@file:JvmName("ViewUtils")

package extensions

import android.view.View

/** Runs [action] on each click of this view. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** The same as [onClick], under the name the upgrade dialogs use. */
fun View.setOnClick(action: (View) -> Unit) = onClick(action)

/** The same as [onClick], under the name the membership page uses. */
fun View.click(action: (View) -> Unit) = onClick(action)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()
