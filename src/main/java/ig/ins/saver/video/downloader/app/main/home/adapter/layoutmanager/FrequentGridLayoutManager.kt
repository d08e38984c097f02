/*
 * A grid layout manager with a fixed four columns and predictive item animations turned off.
 */
package ig.ins.saver.video.downloader.app.main.home.adapter.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FrequentGridLayoutManager(context: Context?) : GridLayoutManager(context, 4) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
