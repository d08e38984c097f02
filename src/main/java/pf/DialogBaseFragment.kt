package pf

import androidx.fragment.app.DialogFragment

/** The app's base dialog fragment; [close] dismisses it, also after its state was saved. */
open class DialogBaseFragment : DialogFragment() {
    fun close() {
        dismissAllowingStateLoss()
    }
}
