package app.instagram.dialog

import android.view.View

/** An option row of LoginReasonDialog: a click marks it chosen, a second click clears it. */
class OptionClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
