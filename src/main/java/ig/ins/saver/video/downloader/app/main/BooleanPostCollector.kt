package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.flow.FlowCollector
import tasks.PostedAction

// Posts the activity's action once the flag turns true.
internal class BooleanPostCollector(private val activity: HomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Posting defers the action to the view's message queue; false emissions are ignored.
        if (value) activity.rootView.post(PostedAction(1, activity))
    }
}
