package ig.ins.saver.video.downloader.app.main

import android.Manifest
import android.view.View
import android.widget.TextView
import ins.freevideodownload.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun homeShowsThreeTabsAndTheDownloadsBadgesFollowTheCounts() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.binding.appBarMain.tabLayout
        assertEquals(listOf("Home", "Browser", "Downloads"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title)!!.text.toString() })
        val downloads = tabs.getTabAt(2)!!.customView!!
        val count = downloads.findViewById<TextView>(R.id.downloading_count_view)!!
        val done = downloads.findViewById<View>(R.id.download_complete_view)!!

        DownloadingCountObserver(activity).invoke(2)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("2", count.text.toString())
        DownloadingCountObserver(activity).invoke(0)
        assertEquals(View.GONE, count.visibility)

        DownloadCompleteObserver(activity).invoke(true)
        assertEquals(View.VISIBLE, done.visibility)
        // A null value leaves the marker as it is.
        DownloadCompleteObserver(activity).invoke(null)
        assertEquals(View.VISIBLE, done.visibility)
        DownloadCompleteObserver(activity).invoke(false)
        assertEquals(View.GONE, done.visibility)
    }

    @Test
    fun storagePermissionIsRequestedUntilBothAreHeld() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requestStoragePermission()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertNull(activity.viewModel.storagePermissionGranted.value)

        // Only one of the two granted is not enough.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, -1))
        assertNull(activity.viewModel.storagePermissionGranted.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(true, activity.viewModel.storagePermissionGranted.value)
    }
}
