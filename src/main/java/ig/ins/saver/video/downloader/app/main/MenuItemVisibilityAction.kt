package ig.ins.saver.video.downloader.app.main

import android.view.MenuItem

// The item is shown only while the flag is false.
internal class MenuItemVisibilityAction(private val item: MenuItem, private val visible: Boolean) {
    fun run() {
        // Passing true hides the item, and false shows it.
        item.setVisible(!visible)
    }
}
