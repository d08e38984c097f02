package ig.ins.saver.video.downloader.app.debug

import android.util.Log
import app.core.AppHolder

/** The debug screen's log line. */
fun logD(tag: String, message: String) {
    Log.d(tag, message)
}

/** Writes one value into the preferences file [name], as the store that owns the file reads it. */
object SpHelper {
    @JvmStatic
    fun putData(name: String, key: String, value: Any) {
        val editor = AppHolder.getApplication().getSharedPreferences(name, 0).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}

/** A store that the debug screen can empty, such as the daily detect limits. */
interface FlushMethod {
    fun flush()
}
