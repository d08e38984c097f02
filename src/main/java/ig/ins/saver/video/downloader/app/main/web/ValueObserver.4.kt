package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.Observer
import app.support.FunctionHolder

class ValueObserver : Observer<Any?>, FunctionHolder {
    /**
     * Null values are forwarded unchanged too; nothing here filters them.
     */
    override fun onChanged(o: Any?) {
        // hand the observed value on, together with the target resolved from this observer
        dispatch(SourceHolder.bind(this), o)

    }
}
