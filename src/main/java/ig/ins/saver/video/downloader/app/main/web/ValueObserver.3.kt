package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import core.ConfigBlock
import app.support.FunctionHolder

class ValueObserver : j0_2<Any?>, FunctionHolder {

    companion object {

        // Passes the value to the function only while the gate reports a non-positive state.
        @JvmStatic
        fun dispatch(function: Any?, value: Any?): Any? {
            // A function that is not a ConfigBlock throws ClassCastException, but only when the
            // gate lets it through.
            return if (DispatchGate.state() <= 0) (function as ConfigBlock).apply(value) else null
        }
    }
}
