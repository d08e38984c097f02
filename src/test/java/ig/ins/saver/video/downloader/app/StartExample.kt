/*
 * Walks a first start and prints each screen's visible texts rather than asserting anything, so it
 * fails only when a call throws. texts collects depth-first into a list that print joins under a
 * title. start builds LauncherActivity, taps OK in the dialog tagged "ppf", and polls up to 20
 * seconds for the first started activity. It then builds and prints each queued started activity
 * in turn, and tears screens and servers down in finally.
 */
package ig.ins.saver.video.downloader.app

import app.home.destroyTestScreens
import app.home.setupForTest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.PrivacyPolicyDialog
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity
import ins.freevideodownload.pro.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers
import java.nio.file.Paths

/**
 * The README's start example: does the device's part of a first start. App and LauncherActivity
 * start with the replacement servers up, the consent dialog is agreed to, and each screen reached
 * is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private fun texts(view: View, into: MutableList<String>) {
        // A hidden view ends the walk for its whole subtree, so visible children of a gone layout
        // are not printed; buttons count as TextViews and their labels appear.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    private fun print(title: String, root: View) {
        val shown = ArrayList<String>()
        texts(root, shown)
        println("== $title\n" + shown.joinToString("\n") { "  $it" })
    }

    @Test
    fun start() {
        StandInServers.start(Paths.get(javaClass.getResource("/instagram/data.json")!!.toURI()))
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            print("LauncherActivity", launcher.window.decorView)
            // A plain cast: with no fragment tagged "ppf" this throws instead of returning null.
            val dialog = launcher.supportFragmentManager.findFragmentByTag("ppf") as PrivacyPolicyDialog
            val dialogRoot = dialog.requireDialog().window!!.decorView
            print("PrivacyPolicyDialog", dialogRoot)
            dialogRoot.findViewById<View>(R.id.btn_ok)!!.performClick()
            val end = System.currentTimeMillis() + 20_000
            var next = shadowOf(launcher).nextStartedActivity
            // Ends on the first started intent or after 20 seconds; if none arrives, the next loop
            // never runs and only the launcher and dialog are printed.
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                next = shadowOf(launcher).nextStartedActivity
            }
            while (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                val screen = Robolectric.buildActivity(type, next).setupForTest()
                // Lets work the new screen posted during setup run before its texts are read.
                shadowOf(Looper.getMainLooper()).idle()
                print(type.simpleName, screen.window.decorView)
                next = shadowOf(launcher).nextStartedActivity
            }
        } finally {
            destroyTestScreens()
            StandInServers.stop()
        }
    }
}
