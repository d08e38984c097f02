/*
 * Holds the app's Room database as one lazily built instance and exposes one DAO per abstract
 * getter, which Room implements.
 */
package ig.ins.saver.video.downloader.app.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase as BaseDatabase
import app.data.dao.IgUserDao
import app.data.dao.InsMediaItemDao as FileDao
import app.data.dao.MediaDao
import fensadex.FensaDexDao
import localsave.LocalSaveDao
import app.data.review.ReviewTagDao
import vipdiscount.VipDiscountDao

/**
 * 应用主数据库
 */
abstract class AppDatabase : BaseDatabase() {

    /**
     * Callers receive the DAO type named in each return type; the getter names do not select the
     * DAO.
     */
    abstract fun getHistoryDao(): MediaDao

    abstract fun getFavoriteDao(): FileDao

    abstract fun getTaskDao(): ReviewTagDao

    abstract fun getSettingsDao(): IgUserDao

    abstract fun getMediaDao(): LocalSaveDao

    abstract fun getCollectionDao(): VipDiscountDao

    abstract fun getDownloadDao(): FensaDexDao

    companion object {

        /** Java callers reach the companion as AppDatabase.FACTORY. */
        @JvmField
        val FACTORY: Companion = this

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads from building two databases. The
         * application context is used, so the singleton holds no Activity.
         */
        fun get(context: Context): AppDatabase = instance
            ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "ig_app.db")
                    .addCallback(DatabaseCallback())
                    .build()
                    .also { instance = it }
            }

        /** The same database, under the name the callers use. */
        fun getInstance(context: Context): AppDatabase = get(context)
    }
}
