package ig.ins.saver.video.downloader.app.data.database;

import android.content.Context;

import app.support.k_2;

import com.google.android.gms.internal.ads.y31;

import app.data.dao.FileDao;
import app.data.dao.IgUserDao;
import app.data.dao.InsMediaDao;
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

import y1.j_2;
import y1.x_2;
import y1.y_2;

/**
 * Defines seven tables and one lazily created DAO for each. A table change touches places that
 * must agree: the names in d(), the CREATE in a(), the DROP in b(), the expected shape in g(), and
 * the identity hash that a() writes together with the first hash passed to y_2.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The getters below write each field at most once, under the lock, after reading it without
     * the lock. volatile makes that first read see a fully built DAO. Field names do not follow
     * the stored types: fileDao holds the LocalSaveDaoImpl and _vipLimitDao the
     * VipDiscountDaoImpl.
     */
    public volatile FensaDexDaoImpl _fensaDexDao;
    public volatile UserDaoImpl _igUserDao;
    public volatile InsMediaDao _insMediaDao;
    public volatile InsMediaItemDaoImpl _insMediaItemDao;
    public volatile VipDiscountDaoImpl _vipLimitDao;
    public volatile LocalSaveDaoImpl fileDao;
    public volatile ReviewTagDaoImpl reviewTagDao;

    @Override // y1.x_2
    public final j_2 d() {
        // The table names are listed in the same order as the CREATE statements in a() and the
        // DROP statements in b(). Keep the three lists in step.
        HashMap hashMap = new HashMap(0);
        return new j_2(this, hashMap, new HashMap(0), "ig_users", "ins_medias", "ins_media_items", "detect_limit", "vip_limit", "sp_local_save", "review_tag_table");
    }

    @Override // y1.x_2
    public final e2.c_2 e(y1.c_2 configuration) {
        y_2 roomOpenHelper = new y_2(configuration, new y_2.a_2(5) {
            @Override // y1.y_2.a_2
            public final void f(f2.c_2 db) {
                y31.c(db);
            }

            @Override // y1.y_2.a_2
            public final void a(f2.c_2 db) {
                // IF NOT EXISTS leaves an existing table as it is, so a column added to this
                // statement does not appear in a table that already exists.
                db.j("CREATE TABLE IF NOT EXISTS `ig_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` INTEGER NOT NULL, `profile_pic_url` TEXT NOT NULL, `profile_pic_path` TEXT NOT NULL, `avatar_download_progress` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `full_name` TEXT NOT NULL, `desc` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                // Each DEFAULT clause must match the default text for that column in g(). DEFAULT
                // '' pairs with "''" and DEFAULT -1 with "-1".
                db.j("CREATE TABLE IF NOT EXISTS `ins_medias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `download_url` TEXT NOT NULL DEFAULT '', `ins_type` TEXT NOT NULL DEFAULT '', `source_url` TEXT NOT NULL, `display_url` TEXT NOT NULL, `describe` TEXT NOT NULL, `collect_num` INTEGER NOT NULL, `taken_at_timestamp` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `end_cause` INTEGER NOT NULL DEFAULT -1, `task_id` INTEGER NOT NULL, `is_story` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `display_file_path` TEXT NOT NULL)");
                // end_cause here is the only column in the schema without NOT NULL. Its entry in
                // g() is the only one whose last argument is false, so the two must change
                // together.
                db.j("CREATE TABLE IF NOT EXISTS `ins_media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ins_media_id` INTEGER NOT NULL, `ins_item_id` TEXT NOT NULL, `username` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `download_url` TEXT NOT NULL DEFAULT '', `download_local_path` TEXT NOT NULL DEFAULT '', `end_cause` INTEGER DEFAULT -1, `ins_type` TEXT NOT NULL DEFAULT '', `is_private` INTEGER NOT NULL, `total_length` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `video_download_progress` INTEGER NOT NULL DEFAULT 0, `task_id` INTEGER NOT NULL, `video_task_id` INTEGER NOT NULL DEFAULT -1, `display_url` TEXT NOT NULL, `display_file_path` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `is_video` INTEGER NOT NULL)");
                // This table, vip_limit and review_tag_table are keyed by the text column timeTag,
                // so each holds at most one row per timeTag value.
                db.j("CREATE TABLE IF NOT EXISTS `detect_limit` (`timeTag` TEXT NOT NULL, `effectTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                db.j("CREATE TABLE IF NOT EXISTS `vip_limit` (`timeTag` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                // Keyed by the integer timestamp, so two saves with the same timestamp cannot
                // exist as separate rows.
                db.j("CREATE TABLE IF NOT EXISTS `sp_local_save` (`timestamp` INTEGER NOT NULL, `timeTag` TEXT NOT NULL, `type` TEXT NOT NULL, `showVipEffectCount` INTEGER NOT NULL, `showAdWhenParsing` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timestamp`))");
                db.j("CREATE TABLE IF NOT EXISTS `review_tag_table` (`timeTag` TEXT NOT NULL, `haveShowSpecialReview` INTEGER NOT NULL, `rateCount` INTEGER NOT NULL, `maxShowReviewCount` INTEGER NOT NULL, `todayShowReviewCount` INTEGER NOT NULL, `todayDownloadCount` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table.
                // This hash literal must stay identical to the first hash passed to y_2 below.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cf201e34a8c0331422c348e48701edb')");
            }

            @Override // y1.y_2.a_2
            public final void b(f2.c_2 db) {
                // IF EXISTS lets this run even when some tables were never created. Every row in
                // all seven tables is lost.
                db.j("DROP TABLE IF EXISTS `ig_users`");
                db.j("DROP TABLE IF EXISTS `ins_medias`");
                db.j("DROP TABLE IF EXISTS `ins_media_items`");
                db.j("DROP TABLE IF EXISTS `detect_limit`");
                db.j("DROP TABLE IF EXISTS `vip_limit`");
                db.j("DROP TABLE IF EXISTS `sp_local_save`");
                db.j("DROP TABLE IF EXISTS `review_tag_table`");
                x_2 database = AppDatabase_Impl.this;
                // g may be null, in which case no callback is visited.
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // y1.y_2.a_2
            public final void c(f2.c_2 db) {
                x_2 database = AppDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // y1.y_2.a_2
            public final void d(f2.c_2 db) {
                // The handle is stored first, so it is already set when k(db) and each callback
                // run.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    // Notify every registered callback that the database was opened
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // y1.y_2.a_2
            public final void e() {
            }

            @Override // y1.y_2.a_2
            public final y_2.b_2 g(f2.c_2 db) {
                // Each map's initial capacity equals its table's column count: 12, 19, 22, 2, 2, 5
                // and 6.
                HashMap map = new HashMap(12);
                // In every entry the first argument is 1 only for the primary-key column. The type
                // string matches the SQL type, the fifth argument is the DEFAULT text or null, and
                // the last is true exactly for NOT NULL columns.
                map.put("id", new a2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map.put("task_id", new a2.c_2.a_2(0, 1, "task_id", "INTEGER", null, true));
                map.put("profile_pic_url", new a2.c_2.a_2(0, 1, "profile_pic_url", "TEXT", null, true));
                map.put("profile_pic_path", new a2.c_2.a_2(0, 1, "profile_pic_path", "TEXT", null, true));
                map.put("avatar_download_progress", new a2.c_2.a_2(0, 1, "avatar_download_progress", "INTEGER", null, true));
                map.put("username", new a2.c_2.a_2(0, 1, "username", "TEXT", null, true));
                map.put("owner_id", new a2.c_2.a_2(0, 1, "owner_id", "TEXT", null, true));
                map.put("full_name", new a2.c_2.a_2(0, 1, "full_name", "TEXT", null, true));
                map.put("desc", new a2.c_2.a_2(0, 1, "desc", "TEXT", null, true));
                map.put("is_private", new a2.c_2.a_2(0, 1, "is_private", "INTEGER", null, true));
                map.put("created_at", new a2.c_2.a_2(0, 1, "created_at", "INTEGER", null, true));
                map.put("updated_at", new a2.c_2.a_2(0, 1, "updated_at", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                a2.c_2 expected = new a2.c_2("ig_users", map, hashSet, hashSet2);
                a2.c_2 found = a2.c_2.a(db, "ig_users");
                // Tables are checked in order. The first mismatch returns at once with both shapes
                // in its message, so later tables go unchecked in that call.
                if (!expected.equals(found)) {
                    return new y_2.b_2("ig_users(ig.ins.saver.video.downloader.app.data.database.entity.IGUser).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                HashMap map2 = new HashMap(19);
                map2.put("id", new a2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map2.put("user_id", new a2.c_2.a_2(0, 1, "user_id", "INTEGER", null, true));
                map2.put("username", new a2.c_2.a_2(0, 1, "username", "TEXT", null, true));
                map2.put("owner_id", new a2.c_2.a_2(0, 1, "owner_id", "TEXT", null, true));
                map2.put("download_url", new a2.c_2.a_2(0, 1, "download_url", "TEXT", "''", true));
                map2.put("ins_type", new a2.c_2.a_2(0, 1, "ins_type", "TEXT", "''", true));
                map2.put("source_url", new a2.c_2.a_2(0, 1, "source_url", "TEXT", null, true));
                map2.put("display_url", new a2.c_2.a_2(0, 1, "display_url", "TEXT", null, true));
                map2.put("describe", new a2.c_2.a_2(0, 1, "describe", "TEXT", null, true));
                map2.put("collect_num", new a2.c_2.a_2(0, 1, "collect_num", "INTEGER", null, true));
                map2.put("taken_at_timestamp", new a2.c_2.a_2(0, 1, "taken_at_timestamp", "INTEGER", null, true));
                map2.put("is_private", new a2.c_2.a_2(0, 1, "is_private", "INTEGER", null, true));
                map2.put("created_at", new a2.c_2.a_2(0, 1, "created_at", "INTEGER", null, true));
                map2.put("updated_at", new a2.c_2.a_2(0, 1, "updated_at", "INTEGER", null, true));
                map2.put("end_cause", new a2.c_2.a_2(0, 1, "end_cause", "INTEGER", "-1", true));
                map2.put("task_id", new a2.c_2.a_2(0, 1, "task_id", "INTEGER", null, true));
                map2.put("is_story", new a2.c_2.a_2(0, 1, "is_story", "INTEGER", null, true));
                map2.put("download_progress", new a2.c_2.a_2(0, 1, "download_progress", "INTEGER", null, true));
                map2.put("display_file_path", new a2.c_2.a_2(0, 1, "display_file_path", "TEXT", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                a2.c_2 expected2 = new a2.c_2("ins_medias", map2, hashSet3, hashSet4);
                a2.c_2 found2 = a2.c_2.a(db, "ins_medias");
                if (!expected2.equals(found2)) {
                    return new y_2.b_2("ins_medias(ig.ins.saver.video.downloader.app.data.database.entity.IGMedia).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
                }
                HashMap map3 = new HashMap(22);
                map3.put("id", new a2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                map3.put("ins_media_id", new a2.c_2.a_2(0, 1, "ins_media_id", "INTEGER", null, true));
                map3.put("ins_item_id", new a2.c_2.a_2(0, 1, "ins_item_id", "TEXT", null, true));
                map3.put("username", new a2.c_2.a_2(0, 1, "username", "TEXT", null, true));
                map3.put("owner_id", new a2.c_2.a_2(0, 1, "owner_id", "TEXT", null, true));
                map3.put("download_url", new a2.c_2.a_2(0, 1, "download_url", "TEXT", "''", true));
                map3.put("download_local_path", new a2.c_2.a_2(0, 1, "download_local_path", "TEXT", "''", true));
                map3.put("end_cause", new a2.c_2.a_2(0, 1, "end_cause", "INTEGER", "-1", false));
                map3.put("ins_type", new a2.c_2.a_2(0, 1, "ins_type", "TEXT", "''", true));
                map3.put("is_private", new a2.c_2.a_2(0, 1, "is_private", "INTEGER", null, true));
                map3.put("total_length", new a2.c_2.a_2(0, 1, "total_length", "INTEGER", "0", true));
                map3.put("created_at", new a2.c_2.a_2(0, 1, "created_at", "INTEGER", null, true));
                map3.put("updated_at", new a2.c_2.a_2(0, 1, "updated_at", "INTEGER", null, true));
                map3.put("download_progress", new a2.c_2.a_2(0, 1, "download_progress", "INTEGER", null, true));
                map3.put("video_download_progress", new a2.c_2.a_2(0, 1, "video_download_progress", "INTEGER", "0", true));
                map3.put("task_id", new a2.c_2.a_2(0, 1, "task_id", "INTEGER", null, true));
                map3.put("video_task_id", new a2.c_2.a_2(0, 1, "video_task_id", "INTEGER", "-1", true));
                map3.put("display_url", new a2.c_2.a_2(0, 1, "display_url", "TEXT", null, true));
                map3.put("display_file_path", new a2.c_2.a_2(0, 1, "display_file_path", "TEXT", null, true));
                map3.put("video_url", new a2.c_2.a_2(0, 1, "video_url", "TEXT", null, true));
                map3.put("video_file_path", new a2.c_2.a_2(0, 1, "video_file_path", "TEXT", null, true));
                map3.put("is_video", new a2.c_2.a_2(0, 1, "is_video", "INTEGER", null, true));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                a2.c_2 expected3 = new a2.c_2("ins_media_items", map3, hashSet5, hashSet6);
                a2.c_2 found3 = a2.c_2.a(db, "ins_media_items");
                if (!expected3.equals(found3)) {
                    return new y_2.b_2("ins_media_items(ig.ins.saver.video.downloader.app.data.database.entity.IGMediaItem).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
                }
                HashMap map4 = new HashMap(2);
                map4.put("timeTag", new a2.c_2.a_2(1, 1, "timeTag", "TEXT", null, true));
                map4.put("effectTime", new a2.c_2.a_2(0, 1, "effectTime", "INTEGER", null, true));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                a2.c_2 expected4 = new a2.c_2("detect_limit", map4, hashSet7, hashSet8);
                a2.c_2 found4 = a2.c_2.a(db, "detect_limit");
                if (!expected4.equals(found4)) {
                    return new y_2.b_2("detect_limit(ig.ins.saver.video.downloader.app.data.database.detect.FensaDexBean).\n Expected:\n" + expected4 + "\n Found:\n" + found4, false);
                }
                HashMap map5 = new HashMap(2);
                map5.put("timeTag", new a2.c_2.a_2(1, 1, "timeTag", "TEXT", null, true));
                map5.put("startTime", new a2.c_2.a_2(0, 1, "startTime", "INTEGER", null, true));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                a2.c_2 expected5 = new a2.c_2("vip_limit", map5, hashSet9, hashSet10);
                a2.c_2 found5 = a2.c_2.a(db, "vip_limit");
                if (!expected5.equals(found5)) {
                    return new y_2.b_2("vip_limit(ig.ins.saver.video.downloader.app.data.database.membership.VipDiscountBean).\n Expected:\n" + expected5 + "\n Found:\n" + found5, false);
                }
                HashMap map6 = new HashMap(5);
                map6.put("timestamp", new a2.c_2.a_2(1, 1, "timestamp", "INTEGER", null, true));
                map6.put("timeTag", new a2.c_2.a_2(0, 1, "timeTag", "TEXT", null, true));
                map6.put("type", new a2.c_2.a_2(0, 1, "type", "TEXT", null, true));
                map6.put("showVipEffectCount", new a2.c_2.a_2(0, 1, "showVipEffectCount", "INTEGER", null, true));
                map6.put("showAdWhenParsing", new a2.c_2.a_2(0, 1, "showAdWhenParsing", "INTEGER", "0", true));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                a2.c_2 expected6 = new a2.c_2("sp_local_save", map6, hashSet11, hashSet12);
                a2.c_2 found6 = a2.c_2.a(db, "sp_local_save");
                if (!expected6.equals(found6)) {
                    return new y_2.b_2("sp_local_save(ig.ins.saver.video.downloader.app.data.database.sp.SpLocalSavaBean).\n Expected:\n" + expected6 + "\n Found:\n" + found6, false);
                }
                HashMap map7 = new HashMap(6);
                map7.put("timeTag", new a2.c_2.a_2(1, 1, "timeTag", "TEXT", null, true));
                map7.put("haveShowSpecialReview", new a2.c_2.a_2(0, 1, "haveShowSpecialReview", "INTEGER", null, true));
                map7.put("rateCount", new a2.c_2.a_2(0, 1, "rateCount", "INTEGER", null, true));
                map7.put("maxShowReviewCount", new a2.c_2.a_2(0, 1, "maxShowReviewCount", "INTEGER", null, true));
                map7.put("todayShowReviewCount", new a2.c_2.a_2(0, 1, "todayShowReviewCount", "INTEGER", null, true));
                map7.put("todayDownloadCount", new a2.c_2.a_2(0, 1, "todayDownloadCount", "INTEGER", null, true));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                a2.c_2 expected7 = new a2.c_2("review_tag_table", map7, hashSet13, hashSet14);
                a2.c_2 found7 = a2.c_2.a(db, "review_tag_table");
                if (!expected7.equals(found7)) {
                    return new y_2.b_2("review_tag_table(ig.ins.saver.video.downloader.app.data.database.review.ReviewTagBean).\n Expected:\n" + expected7 + "\n Found:\n" + found7, false);
                }
                // Reached only when all seven tables match their expected shapes.
                return new y_2.b_2(null, true);
            }
        }, "0cf201e34a8c0331422c348e48701edb", "a01ad50221525d1698e5851c1c502476");
        Context context = configuration.a;
        k_2.f("context", context);
        e2.c_2.b_2 b_2Var = new e2.c_2.b_2(context, configuration.b, roomOpenHelper, false);
        return configuration.c.a(b_2Var);
    }

    @Override // y1.x_2
    public final List f(LinkedHashMap linkedHashMap) {
        // A new list is built on each call and the argument is never read. The four migrations
        // always come back in this order.
        return Arrays.asList(new z1.a_2[]{new FirstAutoMigration(), new SecondAutoMigration(), new ThirdAutoMigration(), new FourthAutoMigration()});
    }

    @Override // y1.x_2
    public final Set<Class<Object>> h() {
        // Always a fresh empty set.
        return new HashSet();
    }

    @Override // y1.x_2
    public final Map<Class<?>, List<Class<?>>> i() {
        // Seven entries, one per DAO interface returned by the getters below, each mapped to an
        // empty list.
        HashMap map = new HashMap();
        map.put(IgUserDao.class, Collections.emptyList());
        map.put(MediaDao.class, Collections.emptyList());
        map.put(FileDao.class, Collections.emptyList());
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
        FensaDexDaoImpl fensaDexDao;
        // The unlocked check serves calls after the first. The re-check under the lock stops two
        // racing threads from each creating an instance.
        if (this._fensaDexDao != null) {
            return this._fensaDexDao;
        }
        synchronized (this) {
            if (this._fensaDexDao == null) {
                this._fensaDexDao = new FensaDexDaoImpl(this);
            }
            // Read into a local inside the lock, so the return does not read the volatile field a
            // second time.
            fensaDexDao = this._fensaDexDao;
        }
        return fensaDexDao;
    }

    /**
     * Same pattern; caches an InsMediaDao in _insMediaDao.
     */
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

    /**
     * Same pattern; caches an InsMediaItemDaoImpl in _insMediaItemDao.
     */
    @Override // ig.ins.saver.video.downloader.app.data.database.AppDatabase
    public final FileDao getFavoriteDao() {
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

    /**
     * Same pattern; caches a UserDaoImpl in _igUserDao.
     */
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

    /**
     * Same pattern; caches a ReviewTagDaoImpl in reviewTagDao.
     */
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

    /**
     * Same pattern; caches a LocalSaveDaoImpl in the field named fileDao.
     */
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

    /**
     * Same pattern; caches a VipDiscountDaoImpl in the field named _vipLimitDao.
     */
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
