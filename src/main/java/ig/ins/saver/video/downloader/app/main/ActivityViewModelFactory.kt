/*
 * Wraps a ComponentActivity as a no-argument function; each call reads its default ViewModel
 * factory again instead of caching it.
 */
package ig.ins.saver.video.downloader.app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory.
internal class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
