package extensions

import android.view.View

/** Runs [action] on each click of this view. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** The same as [onClick], under the name the upgrade dialogs use. */
fun View.setOnClick(action: (View) -> Unit) = onClick(action)
