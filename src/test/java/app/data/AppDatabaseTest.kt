/*
 * Tests the app's Room database, AppDatabase: its DAOs, the repositories built on them, the
 * relations that join media, items and users, and the migration from a version 1 file. One test
 * uses the process-wide instance from getInstance and clears it first; the others each build a
 * private database under their own file name through withDatabase. Each DAO getter serves the rows
 * its use shows: getHistoryDao handles media, getFavoriteDao items, getSettingsDao users,
 * getDownloadDao FensaDex rows, getMediaDao local-save rows, getCollectionDao discount records and
 * getTaskDao review tags.
 */
package app.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser
import app.data.review.ReviewTag
import discount.DiscountRecord
import fensadex.FensaDex
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localsave.LocalSaveEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * Read through a getter, so every use gets the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val url = "https://www.instagram.com/p/abc/"

    /**
     * A user with id 0, so that insert assigns the id the tests then use; only the name varies.
     */
    private fun user(name: String) =
        InsUser(0, 0, "https://cdn.test/$name.jpg", "", 0, name, "owner-$name", "Full $name", "bio", false, 1L, 2L)

    /**
     * A media row for userId. The source URL is the lookup key in these tests, and updatedAt sets
     * the order in getAllMedias.
     */
    private fun media(userId: Long, sourceUrl: String, updatedAt: Long = 20L) =
        InsMedia(0, userId, "alice", "42", "https://cdn.test/v.mp4", "video", sourceUrl, "https://cdn.test/d.jpg", "caption", 2, 1700000000L, false, 10L, updatedAt, -1, -1L, false, 0, "")

    /**
     * An item of media mediaId, told apart from the others by n in its item id and URLs.
     */
    private fun item(mediaId: Long, n: Int) =
        InsMediaItem(0, mediaId, "item$n", "alice", "42", "https://cdn.test/$n.mp4", "", null, "video", false, 0, 10L, 20L, 0, 0, -1L, -1L, "https://cdn.test/$n.jpg", "", "https://cdn.test/$n.mp4", "", true)

    /** A database of the app's own AppDatabase class under its own file name, closed after use. */
    private fun <T> withDatabase(name: String, block: suspend (AppDatabase) -> T): T {
        val db = Room.databaseBuilder(context, AppDatabase::class.java, name).build()
        try {
            // Queries run on Dispatchers.IO because Room rejects queries on the main thread by
            // default. finally closes the database even when an assertion in block fails.
            return runBlocking(Dispatchers.IO) { block(db) }
        } finally {
            db.close()
        }
    }

    @Test
    fun storesFindsUpdatesAndDeletesMediaWithItems() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(context)
        // This database is the process-wide one; start from no posts, whatever ran before.
        db.clearAllTables()
        val users = DownloadRepository(db.getSettingsDao())
        val medias = MediaRepository(db.getHistoryDao(), db.getFavoriteDao())
        // observeCount is a Flow; first() takes the current count.
        assertEquals(0, medias.mediaDao.observeCount().first())

        // insertUser returns the new row id, and findByUsername must give back the same id.
        val userId = users.insertUser(user("alice"))
        assertEquals(userId, users.findByUsername("alice")!!.userId)
        val mediaId = medias.insertMedia(media(userId, url))
        medias.insertItem(item(mediaId, 1))
        medias.insertItem(item(mediaId, 2))
        // Waits up to 5 s for the count flow to show one media row; the two item inserts do not
        // add to the count.
        withTimeout(5000) { medias.mediaDao.observeCount().first { it == 1 } }
        // mediaFlow gives each media together with its items, and the single media has 2.
        assertEquals(listOf(2), medias.mediaFlow.first().map { it.itemList.size })
        assertEquals(listOf("alice"), users.userFlow.first().map { it.username })

        assertEquals(mediaId, medias.findBySourceUrl(url)!!.mediaId)
        val stored = medias.getMediaWithItems(mediaId)!!
        assertEquals("alice", stored.user!!.username)
        assertEquals(listOf("item1", "item2"), stored.itemList.map { it.insItemId }.sorted())

        // The download listener writes progress back into the item it holds.
        val first = stored.itemList[0]
        first.downloadedBytes = 2048
        first.downloadLocalPath = "/files/1.mp4"
        first.downloadProgress = 1
        db.getFavoriteDao().update(first)
        // The item is read back from the database, so the values checked come from the row that
        // update wrote.
        val updated = medias.getMediaWithItems(mediaId)!!.itemList.first { it.mediaId == first.mediaId }
        assertEquals(2048L, updated.downloadedBytes)
        assertEquals("/files/1.mp4", updated.downloadLocalPath)
        assertEquals(1, updated.downloadProgress)

        // Deleting as DeleteMediaWithItemsCoroutine does: the media row, then each item.
        db.getHistoryDao().delete(stored.media)
        stored.itemList.forEach { db.getFavoriteDao().delete(it) }
        // Once the count reaches 0, the lookups by id and by URL find nothing and no items remain.
        withTimeout(5000) { medias.mediaDao.observeCount().first { it == 0 } }
        assertNull(medias.getMediaWithItems(mediaId))
        assertNull(medias.findBySourceUrl(url))
        assertTrue(db.getFavoriteDao().getAll().isEmpty())
    }

    @Test
    fun dailyLimitRowsAreKeptOnePerDay() = withDatabase("limits.db") { db ->
        // The advanced-parse allowance as ConsumeDownloadCountJob spends it.
        val fensaDex = db.getDownloadDao()
        assertNull(fensaDex.findByTimeTag("2026-12-16"))
        val today = FensaDex("2026-12-16", 3)
        fensaDex.insert(today)
        // Inserting the same object again with effectTime lowered from 3 to 2 leaves one row for
        // the time tag, holding 2, so the second insert replaced the first.
        today.effectTime--
        fensaDex.insert(today)
        assertEquals(2, fensaDex.findByTimeTag("2026-12-16")!!.effectTime)
        assertNull(fensaDex.findByTimeTag("2026-12-17"))

        val localSave = db.getMediaDao()
        // Rows are found by time tag and type together, so the same tag with type ad has no row.
        localSave.insert(LocalSaveEntity(1L, "2026-12-16", "vip", 2, 1))
        assertEquals(2, localSave.findByTagAndType("2026-12-16", "vip")!!.showVipEffectCount)
        assertEquals(1, localSave.findByTagAndType("2026-12-16", "vip")!!.showAdWhenParsing)
        assertNull(localSave.findByTagAndType("2026-12-16", "ad"))

        // The discount window of a day starts once; a second insert for the day replaces it.
        val discount = db.getCollectionDao()
        discount.insert(DiscountRecord("2026-12-16", 500L))
        discount.insert(DiscountRecord("2026-12-16", 900L))
        assertEquals(900L, discount.findByTimeTag("2026-12-16")!!.startTime)
        assertNull(discount.findByTimeTag("2026-12-15"))

        val review = db.getTaskDao()
        // findByRateCountFive returns the row built with 5 as its first value, not the one built
        // with 2.
        review.insert(ReviewTag(5, 3, 1, 4, "2026-12-16", true))
        review.insert(ReviewTag(2, 3, 0, 0, "2026-12-15", false))
        assertEquals(4, review.findByTimeTag("2026-12-16")!!.todayDownloadCount)
        assertEquals("2026-12-16", review.findByRateCountFive()!!.timeTag)
    }

    @Test
    fun everyFieldSurvivesTheColumnMapping() = withDatabase("fields.db") { db ->
        val media = InsMedia(7, 3, "u", "o", "dl", "reel", url, "disp", "desc", 4, 55L, true, 11L, 12L, 2, 99L, true, 45, "/cover.jpg")
        db.getHistoryDao().insertMedia(media)
        assertSameFields(media, db.getHistoryDao().queryBySourceUrl(url)!!)
        val item = InsMediaItem(8, 7, "iid", "u", "o", "dl", "/local", 3, "photo", true, 66L, 13L, 14L, 77, 88, 101L, 102L, "disp", "/disp", "vid", "/vid", true)
        // The explicit id 8 is kept, which is why getById(8) finds the item.
        db.getFavoriteDao().insertAndReturnId(item)
        assertSameFields(item, db.getFavoriteDao().getById(8)!!)
        val user = InsUser(3, 9, "pic", "/pic", 50, "u", "o", "Full", "bio", true, 15L, 16L)
        // The user gets id 3, the userId of the media, so the relation query joins it.
        db.getSettingsDao().insert(user)
        // The same rows again through the relation queries of the media DAO.
        val stored = db.getHistoryDao().getMediaWithItems(7)!!
        assertSameFields(media, stored.media)
        assertSameFields(user, stored.user!!)
        assertSameFields(item, stored.itemList.single())
    }

    @Test
    fun relationsGoToTheirOwnMediaAndAMissingUserIsNull() = withDatabase("relations.db") { db ->
        val userId = db.getSettingsDao().insert(user("alice"))
        val withUser = db.getHistoryDao().insertMedia(media(userId, url, updatedAt = 30L))
        // This media points at user 999, and no user row has that id.
        val orphan = db.getHistoryDao().insertMedia(media(999L, "https://www.instagram.com/reel/xyz/", updatedAt = 40L))
        db.getFavoriteDao().insertAndReturnId(item(withUser, 1))
        db.getFavoriteDao().insertAndReturnId(item(orphan, 2))
        db.getFavoriteDao().insertAndReturnId(item(withUser, 3))

        // Items are grouped under their own media: item2 appears only under the orphan.
        assertEquals(listOf("item1", "item3"), db.getHistoryDao().getMediaWithItems(withUser)!!.itemList.map { it.insItemId }.sorted())
        val orphaned = db.getHistoryDao().getMediaWithItems(orphan)!!
        assertNull(orphaned.user)
        assertEquals(listOf("item2"), orphaned.itemList.map { it.insItemId })
        assertEquals(orphan, db.getHistoryDao().queryBySourceUrl("https://www.instagram.com/reel/xyz/")!!.mediaId)
        // Newest update first.
        assertEquals(listOf(orphan, withUser), db.getHistoryDao().getAllMedias().map { it.media.mediaId })
    }

    @Test
    fun versionOneDatabaseIsMigratedToTheCurrentSchema() {
        // The old file is written by hand at the path that Room opens for the name old.db.
        val file = context.getDatabasePath("old.db")
        file.parentFile!!.mkdirs()
        // Plain SQLite builds the version 1 file outside Room, and use closes it before Room opens
        // it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_ONE.forEach(old::execSQL)
            old.execSQL(
                "INSERT INTO ins_medias (user_id, username, owner_id, source_url, display_url, describe, collect_num, taken_at_timestamp, is_private, created_at, updated_at, task_id, is_story, download_progress, display_file_path) VALUES (1, 'alice', '42', ?, '', '', 1, 0, 0, 0, 0, 5, 0, 0, '')",
                arrayOf(url)
            )
            // Room reads this user version when it opens the file and migrates from version 1.
            old.version = 1
        }
        withDatabase("old.db") { db ->
            // Room checks the migrated tables against the version 5 schema when it opens the file.
            val media = db.getHistoryDao().queryBySourceUrl(url)!!
            // The row written before migration comes back with downloadStatus -1 and a blank
            // downloadUrl. The version 1 table had neither column, so these values come from the
            // migration.
            assertEquals(-1, media.downloadStatus)
            assertEquals("", media.downloadUrl)
            // Version 1 has no discount table, so this insert shows that the migration created it.
            db.getCollectionDao().insert(DiscountRecord("2026-12-16", 5L))
            assertEquals(5L, db.getCollectionDao().findByTimeTag("2026-12-16")!!.startTime)
        }
    }

    /**
     * Compares each public field of expected with the same field of actual by reflection, using
     * the field name as the failure message.
     */
    private fun assertSameFields(expected: Any, actual: Any) {
        for (field in expected.javaClass.fields) {
            assertEquals(field.name, field.get(expected), field.get(actual))
        }
    }

    private companion object {
        /**
         * The version 1 schema as raw SQL: users, media, media items and local-save tables,
         * without the columns that the current entities read, such as the download status.
         */
        val VERSION_ONE = listOf(
            "CREATE TABLE `ig_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` INTEGER NOT NULL, `profile_pic_url` TEXT NOT NULL, `profile_pic_path` TEXT NOT NULL, `avatar_download_progress` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `full_name` TEXT NOT NULL, `desc` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE `ins_medias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `source_url` TEXT NOT NULL, `display_url` TEXT NOT NULL, `describe` TEXT NOT NULL, `collect_num` INTEGER NOT NULL, `taken_at_timestamp` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `is_story` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `display_file_path` TEXT NOT NULL)",
            "CREATE TABLE `ins_media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ins_media_id` INTEGER NOT NULL, `ins_item_id` TEXT NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `display_url` TEXT NOT NULL, `display_file_path` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `is_video` INTEGER NOT NULL)",
            "CREATE TABLE `sp_local_save` (`timestamp` INTEGER NOT NULL, `timeTag` TEXT NOT NULL, `type` TEXT NOT NULL, `showVipEffectCount` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))"
        )
    }
}
