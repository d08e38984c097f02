package upgrade.dialog

import android.view.View

/** Takes taps on the force dialog's card, so they do not fall through to the window behind. */
class ForceRootClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}

/** Takes taps on the normal dialog's card, so they do not fall through to the window behind. */
class NormalRootClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
