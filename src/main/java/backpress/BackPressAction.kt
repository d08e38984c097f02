package backpress

import androidx.activity.OnBackPressedCallback

/**
 * Back on the full-screen ad: it is kept on screen until the close view or the countdown closes it.
 */
class BackPressAction(private val id: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
    }
}
