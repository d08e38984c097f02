package listeners

import android.app.Activity
import android.view.View

/** A screen's back button: closes the activity. */
class ActivityClickAction(private val activity: Activity, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
