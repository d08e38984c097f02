package fensadex

import app.core.AppHolder
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import ig.ins.saver.video.downloader.app.debug.FlushMethod

/** The daily advanced-parsing limits (the detect_limit rows); flushing starts every day afresh. */
object FensaDexStore : FlushMethod {
    override fun flush() {
        AppDatabase.getInstance(AppHolder.getApplication()).openHelper.writableDatabase.execSQL("DELETE FROM detect_limit")
    }
}
