package ig.ins.saver.video.downloader.app.main.web

import androidx.lifecycle.j0_2
import bi.l_2
import app.support.f_2

class ValueObserver : j0_2<Any?>, f_2 {

    // Equal to another observer adapter only when both wrap the same function.
    override fun equals(other: Any?): Boolean {
        val z: Boolean
        // Both interfaces must match; null or an object implementing only one of them compares
        // unequal.
        if (other is j0_2<*> && other is f_2) {
            val function: l_2 = functionOf(other)
            z = sameFunction(ObserverBridge.ownFunction(this), function)
        } else {
            z = false
        }
        return z
    }
}
