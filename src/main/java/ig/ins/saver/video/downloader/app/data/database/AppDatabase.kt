package ig.ins.saver.video.downloader.app.data.database

import android.content.Context
import app.data.dao.FileDao
import app.data.dao.IgUserDao
import app.data.dao.MediaDao
import dbcore.BaseDatabase
import fensadex.FensaDexDao
import localsave.LocalSaveDao
import app.data.review.ReviewTagDao
import utils.ViewBindingUtils
import vipdiscount.VipDiscountDao

/**
 * 应用主数据库
 */
abstract class AppDatabase : BaseDatabase() {

    abstract fun getHistoryDao(): MediaDao

    abstract fun getFavoriteDao(): FileDao

    abstract fun getTaskDao(): ReviewTagDao

    abstract fun getSettingsDao(): IgUserDao

    abstract fun getMediaDao(): LocalSaveDao

    abstract fun getCollectionDao(): VipDiscountDao

    abstract fun getDownloadDao(): FensaDexDao

    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked first check in other
         * threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the fast path takes no lock, and the second check inside
         * synchronized stops two threads from building two databases.
         */
        fun get(context: Context): AppDatabase = instance
            ?: synchronized(this) {
                // Uses the application context so the singleton holds no Activity; the callback is
                // added before build() so it is registered from the first open.
                instance ?: ViewBindingUtils.databaseBuilder(context.applicationContext, AppDatabase::class.java, "ig_app.db")
                    .apply { callbacks.add(DatabaseCallback()) }
                    .build()
                    .also { instance = it }
            }
    }
}
