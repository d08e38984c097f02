package app.shell

import android.content.Context
import android.os.Build
import java.io.File
import logging.Logger

/**
 * The emulator check behind EnvCheckerTools.findEmulator: looks for the marks an emulator leaves in
 * the build properties and files, and reports the ones found to the callback.
 */
object ParserState {
    fun interface EmulatorCallback {
        fun findEmulator(info: String)
    }

    /** Logs what was found, as "find emu = ...". */
    @JvmField
    val logFound = EmulatorCallback { Logger.debug("find emu = $it") }

    @JvmStatic
    fun checkEmulator(context: Context, callback: EmulatorCallback): Boolean {
        val found = listOfNotNull(
            "fingerprint".takeIf { Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") },
            "model".takeIf { Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") },
            "hardware".takeIf { Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" },
            "qemu".takeIf { File("/system/bin/qemu-props").exists() || File("/dev/qemu_pipe").exists() },
        )
        if (found.isEmpty()) return false
        callback.findEmulator(found.joinToString(","))
        return true
    }
}
