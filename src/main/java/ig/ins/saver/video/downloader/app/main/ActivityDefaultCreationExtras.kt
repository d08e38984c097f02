/*
 * Wraps a ComponentActivity as a no-argument function; each call reads its default creation extras
 * again instead of caching them.
 */
package ig.ins.saver.video.downloader.app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the activity's default ViewModel creation extras.
internal class ActivityDefaultCreationExtras(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
