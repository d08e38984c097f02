package ig.ins.saver.video.downloader.app.main.download

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.Invocable
import runtime.FunctionBase

class DownloadFragmentHelper : FunctionBase, Invocable {

    /**
     * With a non-negative state code, a null or non-ComponentActivity argument makes the cast
     * throw.
     */
    companion object {
        // Gives the activity's default view-model factory while the runtime state code is non-negative.
        @JvmStatic
        fun defaultFactoryOf(o: Any?): ViewModelProvider.Factory? =
            if (RuntimeState.stateCode() >= 0
            ) (o as ComponentActivity).defaultViewModelProviderFactory else null
    }
}
