package languagepicker

import android.app.Activity

/** Recreates the activity so that it shows in the language just applied. */
class RecreateRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.recreate()
    }
}
