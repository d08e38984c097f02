/*
 * Wraps a ComponentActivity as a no-argument function; each call reads its ViewModel store again
 * instead of caching it.
 */
package ig.ins.saver.video.downloader.app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModel store.
internal class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
