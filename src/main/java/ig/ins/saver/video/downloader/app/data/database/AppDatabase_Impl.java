/*
 * Implements a Room database of seven tables and hands out one cached DAO per table group.
 * RoomOpenHelper drives the delegate built in createOpenHelper. For a new file it runs
 * createAllTables, then onCreate. Before a migration it runs onPreMigrate, and afterwards
 * onValidateSchema compares each live table with the expected shape. Every time the file is
 * opened, onOpen records the database, starts the invalidation tracker and notifies the callbacks.
 * The DAO getters share the seven volatile fields and build each DAO at most once. clearAllTables
 * empties the same seven tables without dropping them.
 */
package ig.ins.saver.video.downloader.app.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.IgUserDao;
import app.data.dao.InsMediaDao;
import app.data.dao.InsMediaItemDao;
import app.data.dao.InsMediaItemDaoImpl;
import app.data.dao.MediaDao;
import app.data.dao.UserDaoImpl;

import fensadex.FensaDexDao;
import fensadex.FensaDexDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localsave.LocalSaveDao;
import localsave.LocalSaveDaoImpl;

import migration.FirstAutoMigration;
import migration.FourthAutoMigration;
import migration.SecondAutoMigration;
import migration.ThirdAutoMigration;

import app.data.review.ReviewTagDao;
import app.data.review.ReviewTagDaoImpl;

import vipdiscount.VipDiscountDao;
import vipdiscount.VipDiscountDaoImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines seven tables and one lazily created DAO for each. A table change touches places that
 * must agree: the names in createInvalidationTracker(), the CREATE in createAllTables(), the DROP in
 * dropAllTables(), the expected shape in onValidateSchema(), and the identity hash that
 * createAllTables() writes together with the first hash passed to RoomOpenHelper.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these seven fields starts null and is filled once by its getter, inside
     * synchronized(this). volatile lets the getter's first, unlocked null check see a fully built
     * DAO. The field names do not follow the getter names: getDownloadDao fills _fensaDexDao,
     * getSettingsDao fills _igUserDao and getCollectionDao fills _vipLimitDao.
     */
    public volatile FensaDexDaoImpl _fensaDexDao;
    public volatile UserDaoImpl _igUserDao;
    public volatile InsMediaDao _insMediaDao;
    public volatile InsMediaItemDaoImpl _insMediaItemDao;
    public volatile VipDiscountDaoImpl _vipLimitDao;
    /**
     * fileDao is filled by getMediaDao, and reviewTagDao by getTaskDao.
     */
    public volatile LocalSaveDaoImpl fileDao;
    public volatile ReviewTagDaoImpl reviewTagDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The table names are listed in the same order as the CREATE statements in createAllTables() and
        // the DROP statements in dropAllTables(). Keep the three lists in step.
        HashMap hashMap = new HashMap(0);
        // There are no shadow tables or views, so both maps are empty. Only the seven names given
        // here are watched, so a table left out of this list would not notify observers when it is
        // written.
        return new InvalidationTracker(this, hashMap, new HashMap(0), "ig_users", "ins_medias", "ins_media_items", "detect_limit", "vip_limit", "sp_local_save", "review_tag_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 passed to Delegate is the schema version this code describes. The two strings
        // after the delegate are the identity hash and the legacy hash. RoomOpenHelper checks them
        // against the hash stored in room_master_table when it opens an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // This runs before any migration step and removes Room's FTS content-sync
                // triggers, so a migration does not fire them. None of the seven CREATE statements
                // here declares an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ig_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` INTEGER NOT NULL, `profile_pic_url` TEXT NOT NULL, `profile_pic_path` TEXT NOT NULL, `avatar_download_progress` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `full_name` TEXT NOT NULL, `desc` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                // Each DEFAULT clause must match the default text for that column in onValidateSchema(). DEFAULT
                // '' pairs with "''" and DEFAULT -1 with "-1".
                db.execSQL("CREATE TABLE IF NOT EXISTS `ins_medias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `download_url` TEXT NOT NULL DEFAULT '', `ins_type` TEXT NOT NULL DEFAULT '', `source_url` TEXT NOT NULL, `display_url` TEXT NOT NULL, `describe` TEXT NOT NULL, `collect_num` INTEGER NOT NULL, `taken_at_timestamp` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `end_cause` INTEGER NOT NULL DEFAULT -1, `task_id` INTEGER NOT NULL, `is_story` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `display_file_path` TEXT NOT NULL)");
                // end_cause here is the only column in the schema without NOT NULL. Its entry in
                // onValidateSchema() is the only one whose last argument is false, so the two must change
                // together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ins_media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ins_media_id` INTEGER NOT NULL, `ins_item_id` TEXT NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `download_url` TEXT NOT NULL DEFAULT '', `download_local_path` TEXT NOT NULL DEFAULT '', `end_cause` INTEGER DEFAULT -1, `ins_type` TEXT NOT NULL DEFAULT '', `is_private` INTEGER NOT NULL, `total_length` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `video_download_progress` INTEGER NOT NULL DEFAULT 0, `task_id` INTEGER NOT NULL, `video_task_id` INTEGER NOT NULL DEFAULT -1, `display_url` TEXT NOT NULL, `display_file_path` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `is_video` INTEGER NOT NULL)");
                // detect_limit and vip_limit are keyed by the text timeTag, not an autoincrement
                // id, so each table holds one row per distinct timeTag. A second insert with the
                // same tag collides with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `detect_limit` (`timeTag` TEXT NOT NULL, `effectTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vip_limit` (`timeTag` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                // sp_local_save uses its INTEGER timestamp as the primary key. Two rows written
                // with the same timestamp value, for example 1000 and 1000, therefore clash.
                // showAdWhenParsing is the only column here with a DEFAULT, and it pairs with the
                // "0" default in onValidateSchema().
                db.execSQL("CREATE TABLE IF NOT EXISTS `sp_local_save` (`timestamp` INTEGER NOT NULL, `timeTag` TEXT NOT NULL, `type` TEXT NOT NULL, `showVipEffectCount` INTEGER NOT NULL, `showAdWhenParsing` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timestamp`))");
                // review_tag_table is keyed by timeTag like detect_limit, which gives one set of
                // review counters per tag value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `review_tag_table` (`timeTag` TEXT NOT NULL, `haveShowSpecialReview` INTEGER NOT NULL, `rateCount` INTEGER NOT NULL, `maxShowReviewCount` INTEGER NOT NULL, `todayShowReviewCount` INTEGER NOT NULL, `todayDownloadCount` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                // room_master_table is Room's own bookkeeping table. It is left out of the
                // tracker, the DROP list and clearAllTables, so the stored identity hash survives
                // dropAllTables and clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table.
                // This hash literal must stay identical to the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cf201e34a8c0331422c348e48701edb')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this when it recreates the schema instead of migrating it,
                // and then runs createAllTables. Every user table must be dropped here, or CREATE
                // TABLE IF NOT EXISTS would keep the old shape and onValidateSchema would later
                // reject it.
                db.execSQL("DROP TABLE IF EXISTS `ig_users`");
                db.execSQL("DROP TABLE IF EXISTS `ins_medias`");
                db.execSQL("DROP TABLE IF EXISTS `ins_media_items`");
                db.execSQL("DROP TABLE IF EXISTS `detect_limit`");
                db.execSQL("DROP TABLE IF EXISTS `vip_limit`");
                db.execSQL("DROP TABLE IF EXISTS `sp_local_save`");
                db.execSQL("DROP TABLE IF EXISTS `review_tag_table`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker, so the tracker
                // starts on the same connection that the callbacks receive in the loop below.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Notify every registered callback that the database was opened
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table is checked in turn: an expected TableInfo is built from Column(name,
                // type, notNull, primaryKeyPosition, defaultValue, createdFrom) and compared with
                // TableInfo.read of the live table. The first mismatch returns at once, so later
                // tables are not checked. For example, if ig_users differs, ins_medias is never
                // read.
                HashMap map = new HashMap(12);
                // A primaryKeyPosition of 1 marks id as the only primary-key column. Every other
                // column passes 0.
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, 1));
                map.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", true, 0, null, 1));
                map.put("profile_pic_path", new TableInfo.Column("profile_pic_path", "TEXT", true, 0, null, 1));
                map.put("avatar_download_progress", new TableInfo.Column("avatar_download_progress", "INTEGER", true, 0, null, 1));
                map.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                map.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
                map.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
                map.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                map.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
                map.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                map.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected. A foreign
                // key or index added only in SQL would make the tables compare unequal.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("ig_users", map, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "ig_users");
                // A false result makes RoomOpenHelper fail the open with this message. The message
                // names the table and the entity class and prints both the expected and the found
                // shapes.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "ig_users(ig.ins.saver.video.downloader.app.data.database.entity.IGUser).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                HashMap map2 = new HashMap(19);
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map2.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                map2.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                map2.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
                // The default is compared as SQL text, so the quoted "''" stands for the DEFAULT
                // '' in the CREATE statement. A null here would expect no default.
                map2.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, "''", 1));
                map2.put("ins_type", new TableInfo.Column("ins_type", "TEXT", true, 0, "''", 1));
                map2.put("source_url", new TableInfo.Column("source_url", "TEXT", true, 0, null, 1));
                map2.put("display_url", new TableInfo.Column("display_url", "TEXT", true, 0, null, 1));
                map2.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, 1));
                map2.put("collect_num", new TableInfo.Column("collect_num", "INTEGER", true, 0, null, 1));
                map2.put("taken_at_timestamp", new TableInfo.Column("taken_at_timestamp", "INTEGER", true, 0, null, 1));
                map2.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
                map2.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                map2.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                map2.put("end_cause", new TableInfo.Column("end_cause", "INTEGER", true, 0, "-1", 1));
                map2.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, 1));
                map2.put("is_story", new TableInfo.Column("is_story", "INTEGER", true, 0, null, 1));
                map2.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, 1));
                map2.put("display_file_path", new TableInfo.Column("display_file_path", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expected2 = new TableInfo("ins_medias", map2, hashSet3, hashSet4);
                TableInfo found2 = TableInfo.read(db, "ins_medias");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ins_medias(ig.ins.saver.video.downloader.app.data.database.entity.IGMedia).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                HashMap map3 = new HashMap(22);
                map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map3.put("ins_media_id", new TableInfo.Column("ins_media_id", "INTEGER", true, 0, null, 1));
                map3.put("ins_item_id", new TableInfo.Column("ins_item_id", "TEXT", true, 0, null, 1));
                map3.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                map3.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
                map3.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, "''", 1));
                map3.put("download_local_path", new TableInfo.Column("download_local_path", "TEXT", true, 0, "''", 1));
                map3.put("end_cause", new TableInfo.Column("end_cause", "INTEGER", false, 0, "-1", 1));
                map3.put("ins_type", new TableInfo.Column("ins_type", "TEXT", true, 0, "''", 1));
                map3.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
                // The default "0" must match the DEFAULT 0 literal in the CREATE text exactly. The
                // same holds for video_download_progress here and showAdWhenParsing in
                // sp_local_save.
                map3.put("total_length", new TableInfo.Column("total_length", "INTEGER", true, 0, "0", 1));
                map3.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                map3.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                map3.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, 1));
                map3.put("video_download_progress", new TableInfo.Column("video_download_progress", "INTEGER", true, 0, "0", 1));
                map3.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, 1));
                map3.put("video_task_id", new TableInfo.Column("video_task_id", "INTEGER", true, 0, "-1", 1));
                map3.put("display_url", new TableInfo.Column("display_url", "TEXT", true, 0, null, 1));
                map3.put("display_file_path", new TableInfo.Column("display_file_path", "TEXT", true, 0, null, 1));
                map3.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
                map3.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", true, 0, null, 1));
                map3.put("is_video", new TableInfo.Column("is_video", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo expected3 = new TableInfo("ins_media_items", map3, hashSet5, hashSet6);
                TableInfo found3 = TableInfo.read(db, "ins_media_items");
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ins_media_items(ig.ins.saver.video.downloader.app.data.database.entity.IGMediaItem).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                HashMap map4 = new HashMap(2);
                map4.put("timeTag", new TableInfo.Column("timeTag", "TEXT", true, 1, null, 1));
                map4.put("effectTime", new TableInfo.Column("effectTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo expected4 = new TableInfo("detect_limit", map4, hashSet7, hashSet8);
                TableInfo found4 = TableInfo.read(db, "detect_limit");
                if (!expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "detect_limit(ig.ins.saver.video.downloader.app.data.database.detect.FensaDexBean).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                HashMap map5 = new HashMap(2);
                map5.put("timeTag", new TableInfo.Column("timeTag", "TEXT", true, 1, null, 1));
                map5.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo expected5 = new TableInfo("vip_limit", map5, hashSet9, hashSet10);
                TableInfo found5 = TableInfo.read(db, "vip_limit");
                if (!expected5.equals(found5)) {
                    return new RoomOpenHelper.ValidationResult(false, "vip_limit(ig.ins.saver.video.downloader.app.data.database.membership.VipDiscountBean).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
                }
                HashMap map6 = new HashMap(5);
                map6.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                map6.put("timeTag", new TableInfo.Column("timeTag", "TEXT", true, 0, null, 1));
                map6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                map6.put("showVipEffectCount", new TableInfo.Column("showVipEffectCount", "INTEGER", true, 0, null, 1));
                map6.put("showAdWhenParsing", new TableInfo.Column("showAdWhenParsing", "INTEGER", true, 0, "0", 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo expected6 = new TableInfo("sp_local_save", map6, hashSet11, hashSet12);
                TableInfo found6 = TableInfo.read(db, "sp_local_save");
                if (!expected6.equals(found6)) {
                    return new RoomOpenHelper.ValidationResult(false, "sp_local_save(ig.ins.saver.video.downloader.app.data.database.sp.SpLocalSavaBean).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
                }
                HashMap map7 = new HashMap(6);
                map7.put("timeTag", new TableInfo.Column("timeTag", "TEXT", true, 1, null, 1));
                map7.put("haveShowSpecialReview", new TableInfo.Column("haveShowSpecialReview", "INTEGER", true, 0, null, 1));
                map7.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
                map7.put("maxShowReviewCount", new TableInfo.Column("maxShowReviewCount", "INTEGER", true, 0, null, 1));
                map7.put("todayShowReviewCount", new TableInfo.Column("todayShowReviewCount", "INTEGER", true, 0, null, 1));
                map7.put("todayDownloadCount", new TableInfo.Column("todayDownloadCount", "INTEGER", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo expected7 = new TableInfo("review_tag_table", map7, hashSet13, hashSet14);
                TableInfo found7 = TableInfo.read(db, "review_tag_table");
                if (!expected7.equals(found7)) {
                    return new RoomOpenHelper.ValidationResult(false, "review_tag_table(ig.ins.saver.video.downloader.app.data.database.review.ReviewTagBean).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
                }
                // This point is reached only when all seven tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0cf201e34a8c0331422c348e48701edb", "a01ad50221525d1698e5851c1c502476");
        // Intrinsics.checkNotNullParameter throws if the configuration has no context, and that
        // happens before the factory is called.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // roomOpenHelper becomes the SQLite open helper's callback. This is how the delegate's
        // create, migrate and open hooks run once the factory-made helper opens the file.
        SupportSQLiteOpenHelper.Configuration b_2Var = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, roomOpenHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(b_2Var);
    }

    /**
     * Deletes every row of the seven tables in one transaction, then checkpoints the WAL and
     * vacuums outside it.
     */
    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETEs share one transaction. If any one throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every delete, leaving all tables untouched.
            beginTransaction();
            for (String table : new String[]{"ig_users", "ins_medias", "ins_media_items", "detect_limit", "vip_limit", "sp_local_save", "review_tag_table"}) {
                // DELETE FROM empties the rows but leaves SQLite's sqlite_sequence alone. After
                // clearing, new ids in ig_users, ins_medias and ins_media_items continue past the
                // old maximum; for example, if the last id was 40, the next insert gets 41.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run after endTransaction, so the space is reclaimed only
            // once the deletes have committed or rolled back.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller is still in an outer
            // transaction, the vacuum is skipped while the deletes and checkpoint still happen.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // A new list of the four auto migrations is built on each call, in the order first to
        // fourth. None of them needs a spec, which matches the empty set from
        // getRequiredAutoMigrationSpecs.
        return Arrays.asList(new Migration[]{new FirstAutoMigration(), new SecondAutoMigration(), new ThirdAutoMigration(), new FourthAutoMigration()});
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set tells Room that no AutoMigrationSpec instances must be supplied for the
        // migrations above.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the seven DAO types maps to an empty list, meaning none of them needs a type
        // converter registered.
        HashMap map = new HashMap();
        map.put(IgUserDao.class, Collections.emptyList());
        map.put(MediaDao.class, Collections.emptyList());
        map.put(InsMediaItemDao.class, Collections.emptyList());
        map.put(FensaDexDao.class, Collections.emptyList());
        map.put(VipDiscountDao.class, Collections.emptyList());
        map.put(LocalSaveDao.class, Collections.emptyList());
        map.put(ReviewTagDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Lazily creates one FensaDexDaoImpl per database and caches it in _fensaDexDao.
     */
    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final FensaDexDao getDownloadDao() {
        // The DAO is created with double-checked locking. Suppose two threads both find the field
        // null at the first check. The one that takes the lock first creates the FensaDexDaoImpl.
        // The second re-checks inside the lock, finds the field already set and returns that same
        // instance. After that, calls return without locking.
        FensaDexDaoImpl fensaDexDao;
        if (this._fensaDexDao != null) {
            return this._fensaDexDao;
        }
        synchronized (this) {
            if (this._fensaDexDao == null) {
                this._fensaDexDao = new FensaDexDaoImpl(this);
            }
            fensaDexDao = this._fensaDexDao;
        }
        return fensaDexDao;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final MediaDao getHistoryDao() {
        InsMediaDao insMediaDao;
        if (this._insMediaDao != null) {
            return this._insMediaDao;
        }
        synchronized (this) {
            if (this._insMediaDao == null) {
                this._insMediaDao = new InsMediaDao(this);
            }
            insMediaDao = this._insMediaDao;
        }
        return insMediaDao;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final InsMediaItemDao getFavoriteDao() {
        InsMediaItemDaoImpl insMediaItemDao;
        if (this._insMediaItemDao != null) {
            return this._insMediaItemDao;
        }
        synchronized (this) {
            if (this._insMediaItemDao == null) {
                this._insMediaItemDao = new InsMediaItemDaoImpl(this);
            }
            insMediaItemDao = this._insMediaItemDao;
        }
        return insMediaItemDao;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final IgUserDao getSettingsDao() {
        UserDaoImpl userDao;
        if (this._igUserDao != null) {
            return this._igUserDao;
        }
        synchronized (this) {
            if (this._igUserDao == null) {
                this._igUserDao = new UserDaoImpl(this);
            }
            userDao = this._igUserDao;
        }
        return userDao;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final ReviewTagDao getTaskDao() {
        ReviewTagDaoImpl reviewTagDaoImpl;
        if (this.reviewTagDao != null) {
            return this.reviewTagDao;
        }
        synchronized (this) {
            if (this.reviewTagDao == null) {
                this.reviewTagDao = new ReviewTagDaoImpl(this);
            }
            reviewTagDaoImpl = this.reviewTagDao;
        }
        return reviewTagDaoImpl;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final LocalSaveDao getMediaDao() {
        LocalSaveDaoImpl localSaveDao;
        if (this.fileDao != null) {
            return this.fileDao;
        }
        synchronized (this) {
            if (this.fileDao == null) {
                this.fileDao = new LocalSaveDaoImpl(this);
            }
            localSaveDao = this.fileDao;
        }
        return localSaveDao;
    }

    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final VipDiscountDao getCollectionDao() {
        VipDiscountDaoImpl vipDiscountDaoImpl;
        if (this._vipLimitDao != null) {
            return this._vipLimitDao;
        }
        synchronized (this) {
            if (this._vipLimitDao == null) {
                this._vipLimitDao = new VipDiscountDaoImpl(this);
            }
            vipDiscountDaoImpl = this._vipLimitDao;
        }
        return vipDiscountDaoImpl;
    }
}
