package viewtask

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/**
 * Posted by BaseActivity once the window is laid out: moves the activity's title view below the
 * status bar, which ImmersionBar has made transparent.
 */
class ViewPostTask(private val activity: Activity, private val view: View) : Runnable {
    override fun run() {
        ImmersionBar.setTitleBar(activity, view)
    }
}
