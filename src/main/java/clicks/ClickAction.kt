package clicks

import android.app.Activity
import android.view.View

/** A screen's back or close button: closes the activity. */
class ClickAction(private val activity: Activity, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
