package app.data.dao;

import android.database.Cursor;

import com.google.android.gms.internal.ads.y31;

import java.util.ArrayList;

import a2.a_2;
import app.data.model.InsMediaItem;
import y1.x_2;
import y1.z_2;

/**
 * Data access for the ins_media_items table. The row key in `id` always comes from the entity's
 * mediaId field, on insert, update and delete alike, while the ins_media_id column holds taskId.
 * Reads and writes use one column order, so positions 1 to 22 in every adapter line up with the 22
 * constructor arguments used by the reads.
 */
public final class InsMediaItemDaoImpl implements InsMediaItemDao {
    public final x_2 __db;
    /**
     * Only the replace-on-conflict insert adapter is kept. Inserting an item whose mediaId matches
     * an existing id overwrites that whole row instead of failing.
     */
    public final InsertReplaceAdapter __insertionAdapterOfInsMediaItem_1;
    public final DeleteAdapter __deletionAdapterOfInsMediaItem;
    public final UpdateAdapter __updateAdapterOfInsMediaItem;

    public InsMediaItemDaoImpl(x_2 __db) {
        this.__db = __db;
        // The abort-on-conflict insert adapter is constructed but not kept.
        new InsertAbortAdapter(__db);
        this.__insertionAdapterOfInsMediaItem_1 = new InsertReplaceAdapter(__db);
        this.__deletionAdapterOfInsMediaItem = new DeleteAdapter(__db);
        this.__updateAdapterOfInsMediaItem = new UpdateAdapter(__db);
    }

    @Override
    public final void update(final InsMediaItem item) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfInsMediaItem.e(item);
            // m() sits last inside try, so any exception from the adapter skips it. j() in finally
            // runs on every path. The same bracket is used by every method here.
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final long insertAndReturnId(final InsMediaItem item) {
        this.__db.b();
        this.__db.c();
        try {
            final long _result = this.__insertionAdapterOfInsMediaItem_1.f(item);
            this.__db.m();
            return _result;
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final void delete(final InsMediaItem item) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deletionAdapterOfInsMediaItem.e(item);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final InsMediaItem getById(final long id) {
        final String _sql = "SELECT * FROM ins_media_items WHERE id = ? LIMIT 1";
        // The 1 equals the number of ? in _sql; getAll passes 0 for its query without
        // placeholders. Keep the count and the binds in step.
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        // Bind positions start at 1, as in SQLite.
        _statement.A(_argIndex, id);
        this.__db.b();
        this.__db.c();
        try {
            final Cursor _cursor = y31.e(this.__db, _statement, false);
            try {
                // Each index variable holds the position of the column in its string, not the
                // column its name suggests. For example, _cursorIndexOfDownloadProgress points at
                // end_cause and _cursorIndexOfIsSelected at is_video. When changing a mapping,
                // follow the column string and the constructor position, not the variable name.
                final int _cursorIndexOfId = a_2.d(_cursor, "id");
                final int _cursorIndexOfMediaId = a_2.d(_cursor, "ins_media_id");
                final int _cursorIndexOfItemId = a_2.d(_cursor, "ins_item_id");
                final int _cursorIndexOfUsername = a_2.d(_cursor, "username");
                final int _cursorIndexOfOwnerId = a_2.d(_cursor, "owner_id");
                final int _cursorIndexOfDownloadUrl = a_2.d(_cursor, "download_url");
                final int _cursorIndexOfDownloadLocalPath = a_2.d(_cursor, "download_local_path");
                // end_cause is read as a nullable Integer and becomes the 8th constructor
                // argument.
                final int _cursorIndexOfDownloadProgress = a_2.d(_cursor, "end_cause");
                final int _cursorIndexOfInsType = a_2.d(_cursor, "ins_type");
                // is_private feeds the 10th argument. Any nonzero value, not just 1, reads as
                // true.
                final int _cursorIndexOfIsDownloaded = a_2.d(_cursor, "is_private");
                final int _cursorIndexOfTotalBytes = a_2.d(_cursor, "total_length");
                final int _cursorIndexOfCreatedAt = a_2.d(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = a_2.d(_cursor, "updated_at");
                // download_progress, video_download_progress, task_id and video_task_id feed
                // arguments 14 to 17 in that order.
                final int _cursorIndexOfDownloadStatus = a_2.d(_cursor, "download_progress");
                final int _cursorIndexOfMediaType = a_2.d(_cursor, "video_download_progress");
                final int _cursorIndexOfTaskId = a_2.d(_cursor, "task_id");
                final int _cursorIndexOfDurationMs = a_2.d(_cursor, "video_task_id");
                final int _cursorIndexOfDisplayUrl = a_2.d(_cursor, "display_url");
                final int _cursorIndexOfDisplayFilePath = a_2.d(_cursor, "display_file_path");
                final int _cursorIndexOfVideoUrl = a_2.d(_cursor, "video_url");
                final int _cursorIndexOfVideoFilePath = a_2.d(_cursor, "video_file_path");
                final int _cursorIndexOfIsSelected = a_2.d(_cursor, "is_video");
                final InsMediaItem _result;
                // If moveToFirst returns false, there is no matching row and the result is null.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    // Numeric columns are read without a null check. The cursor yields 0 for a SQL
                    // NULL, so these fields, and the flags as false, are never null.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfMediaId);
                    final String _tmpItemId;
                    // Only text columns and end_cause keep SQL NULL as Java null.
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    }
                    final String _tmpUsername;
                    if (_cursor.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    }
                    final String _tmpOwnerId;
                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                        _tmpOwnerId = null;
                    } else {
                        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                    }
                    final String _tmpDownloadUrl;
                    if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                        _tmpDownloadUrl = null;
                    } else {
                        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                    }
                    final String _tmpDownloadLocalPath;
                    if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
                        _tmpDownloadLocalPath = null;
                    } else {
                        _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath);
                    }
                    final Integer _tmpDownloadProgress;
                    if (_cursor.isNull(_cursorIndexOfDownloadProgress)) {
                        _tmpDownloadProgress = null;
                    } else {
                        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
                    }
                    final String _tmpInsType;
                    if (_cursor.isNull(_cursorIndexOfInsType)) {
                        _tmpInsType = null;
                    } else {
                        _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
                    }
                    final boolean _tmpIsDownloaded;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
                    _tmpIsDownloaded = _tmp != 0;
                    final long _tmpDownloadedBytes;
                    _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    final int _tmpDownloadStatus;
                    _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                    final int _tmpMediaType;
                    _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                    final long _tmpTotalBytes;
                    _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTaskId);
                    final long _tmpDurationMs;
                    _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
                    final String _tmpDisplayUrl;
                    if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
                        _tmpDisplayUrl = null;
                    } else {
                        _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                    }
                    final String _tmpDisplayFilePath;
                    if (_cursor.isNull(_cursorIndexOfDisplayFilePath)) {
                        _tmpDisplayFilePath = null;
                    } else {
                        _tmpDisplayFilePath = _cursor.getString(_cursorIndexOfDisplayFilePath);
                    }
                    final String _tmpVideoUrl;
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    final String _tmpVideoFilePath;
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpVideoFilePath = null;
                    } else {
                        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    final boolean _tmpIsSelected;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                    _tmpIsSelected = _tmp_1 != 0;
                    // Argument order follows the column order of the insert adapters: id,
                    // ins_media_id, ins_item_id, username, owner_id, download_url,
                    // download_local_path, end_cause, ins_type, is_private, total_length,
                    // created_at, updated_at, download_progress, video_download_progress, task_id,
                    // video_task_id, display_url, display_file_path, video_url, video_file_path,
                    // is_video. Moving one argument shifts every later field.
                    _result = new InsMediaItem(_tmpId, _tmpTaskId, _tmpItemId, _tmpUsername, _tmpOwnerId, _tmpDownloadUrl, _tmpDownloadLocalPath, _tmpDownloadProgress, _tmpInsType, _tmpIsDownloaded, _tmpDownloadedBytes, _tmpCreatedAt, _tmpUpdatedAt, _tmpDownloadStatus, _tmpMediaType, _tmpTotalBytes, _tmpDurationMs, _tmpDisplayUrl, _tmpDisplayFilePath, _tmpVideoUrl, _tmpVideoFilePath, _tmpIsSelected);
                } else {
                    _result = null;
                }
                // m() is reached only after the row is fully built. A read error skips it, but the
                // cursor is still closed, the statement still released through k(), and j() still
                // runs.
                __db.m();
                return _result;
            } finally {
                // The nested finally closes the cursor and calls k() before the outer j().
                _cursor.close();
                _statement.k();
            }
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final ArrayList<InsMediaItem> getAll() {
        final String _sql = "SELECT * FROM ins_media_items ORDER BY updated_at DESC";
        final z_2 _statement = z_2.e(_sql, 0);
        this.__db.b();
        this.__db.c();
        try {
            final Cursor _cursor = y31.e(this.__db, _statement, false);
            try {
                final int _cursorIndexOfId = a_2.d(_cursor, "id");
                final int _cursorIndexOfMediaId = a_2.d(_cursor, "ins_media_id");
                final int _cursorIndexOfItemId = a_2.d(_cursor, "ins_item_id");
                final int _cursorIndexOfUsername = a_2.d(_cursor, "username");
                final int _cursorIndexOfOwnerId = a_2.d(_cursor, "owner_id");
                final int _cursorIndexOfDownloadUrl = a_2.d(_cursor, "download_url");
                final int _cursorIndexOfDownloadLocalPath = a_2.d(_cursor, "download_local_path");
                final int _cursorIndexOfDownloadProgress = a_2.d(_cursor, "end_cause");
                final int _cursorIndexOfInsType = a_2.d(_cursor, "ins_type");
                final int _cursorIndexOfIsDownloaded = a_2.d(_cursor, "is_private");
                final int _cursorIndexOfTotalBytes = a_2.d(_cursor, "total_length");
                final int _cursorIndexOfCreatedAt = a_2.d(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = a_2.d(_cursor, "updated_at");
                final int _cursorIndexOfDownloadStatus = a_2.d(_cursor, "download_progress");
                final int _cursorIndexOfMediaType = a_2.d(_cursor, "video_download_progress");
                final int _cursorIndexOfTaskId = a_2.d(_cursor, "task_id");
                final int _cursorIndexOfDurationMs = a_2.d(_cursor, "video_task_id");
                final int _cursorIndexOfDisplayUrl = a_2.d(_cursor, "display_url");
                final int _cursorIndexOfDisplayFilePath = a_2.d(_cursor, "display_file_path");
                final int _cursorIndexOfVideoUrl = a_2.d(_cursor, "video_url");
                final int _cursorIndexOfVideoFilePath = a_2.d(_cursor, "video_file_path");
                final int _cursorIndexOfIsSelected = a_2.d(_cursor, "is_video");
                // Sized from getCount so adding every row needs no regrowth.
                final ArrayList<InsMediaItem> _result = new ArrayList<InsMediaItem>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits every row exactly
                // once, including the first.
                while (_cursor.moveToNext()) {
                    final InsMediaItem _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfMediaId);
                    final String _tmpItemId;
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    }
                    final String _tmpUsername;
                    if (_cursor.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    }
                    final String _tmpOwnerId;
                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                        _tmpOwnerId = null;
                    } else {
                        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                    }
                    final String _tmpDownloadUrl;
                    if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                        _tmpDownloadUrl = null;
                    } else {
                        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                    }
                    final String _tmpDownloadLocalPath;
                    if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
                        _tmpDownloadLocalPath = null;
                    } else {
                        _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath);
                    }
                    final Integer _tmpDownloadProgress;
                    if (_cursor.isNull(_cursorIndexOfDownloadProgress)) {
                        _tmpDownloadProgress = null;
                    } else {
                        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
                    }
                    final String _tmpInsType;
                    if (_cursor.isNull(_cursorIndexOfInsType)) {
                        _tmpInsType = null;
                    } else {
                        _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
                    }
                    final boolean _tmpIsDownloaded;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
                    _tmpIsDownloaded = _tmp != 0;
                    final long _tmpDownloadedBytes;
                    _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    final int _tmpDownloadStatus;
                    _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                    final int _tmpMediaType;
                    _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                    final long _tmpTotalBytes;
                    _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTaskId);
                    final long _tmpDurationMs;
                    _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
                    final String _tmpDisplayUrl;
                    if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
                        _tmpDisplayUrl = null;
                    } else {
                        _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                    }
                    final String _tmpDisplayFilePath;
                    if (_cursor.isNull(_cursorIndexOfDisplayFilePath)) {
                        _tmpDisplayFilePath = null;
                    } else {
                        _tmpDisplayFilePath = _cursor.getString(_cursorIndexOfDisplayFilePath);
                    }
                    final String _tmpVideoUrl;
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    final String _tmpVideoFilePath;
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpVideoFilePath = null;
                    } else {
                        _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    final boolean _tmpIsSelected;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                    _tmpIsSelected = _tmp_1 != 0;
                    // Same positional mapping as in getById.
                    _item = new InsMediaItem(_tmpId, _tmpTaskId, _tmpItemId, _tmpUsername, _tmpOwnerId, _tmpDownloadUrl, _tmpDownloadLocalPath, _tmpDownloadProgress, _tmpInsType, _tmpIsDownloaded, _tmpDownloadedBytes, _tmpCreatedAt, _tmpUpdatedAt, _tmpDownloadStatus, _tmpMediaType, _tmpTotalBytes, _tmpDurationMs, _tmpDisplayUrl, _tmpDisplayFilePath, _tmpVideoUrl, _tmpVideoFilePath, _tmpIsSelected);
                    _result.add(_item);
                }
                __db.m();
                return _result;
            } finally {
                _cursor.close();
                _statement.k();
            }
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final int updateAll(final ArrayList items) {
        this.__db.b();
        this.__db.c();
        try {
            final int _tmpResult = this.__updateAdapterOfInsMediaItem.f(items);
            this.__db.m();
            return _tmpResult;
        } finally {
            this.__db.j();
        }
    }

    /**
     * Same column list and binding as InsertReplaceAdapter. Only the conflict clause differs: OR
     * ABORT fails on a duplicate id instead of overwriting.
     */
    public static final class InsertAbortAdapter extends y1.f_2 {
        public InsertAbortAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // nullif(?, 0) turns a bound key of 0 into NULL, so 0 means the entity has no key yet.
            // Any other mediaId is stored as given.
            return "INSERT OR ABORT INTO `ins_media_items` (`id`,`ins_media_id`,`ins_item_id`,`username`,`owner_id`,`download_url`,`download_local_path`,`end_cause`,`ins_type`,`is_private`,`total_length`,`created_at`,`updated_at`,`download_progress`,`video_download_progress`,`task_id`,`video_task_id`,`display_url`,`display_file_path`,`video_url`,`video_file_path`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void d(e2.f_2 statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            // mediaId goes to `id` and taskId to ins_media_id.
            statement.A(1, entity.mediaId);
            statement.A(2, entity.taskId);
            if (entity.itemId == null) {
                statement.f0(3);
            } else {
                statement.H(entity.itemId, 3);
            }
            if (entity.username == null) {
                statement.f0(4);
            } else {
                statement.H(entity.username, 4);
            }
            if (entity.ownerId == null) {
                statement.f0(5);
            } else {
                statement.H(entity.ownerId, 5);
            }
            if (entity.downloadUrl == null) {
                statement.f0(6);
            } else {
                statement.H(entity.downloadUrl, 6);
            }
            if (entity.downloadLocalPath == null) {
                statement.f0(7);
            } else {
                statement.H(entity.downloadLocalPath, 7);
            }
            // downloadProgress is stored in end_cause. A null value stays null and reads back as
            // null.
            if (entity.downloadProgress == null) {
                statement.f0(8);
            } else {
                statement.A(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.f0(9);
            } else {
                statement.H(entity.insType, 9);
            }
            final int _tmp;
            _tmp = entity.isDownloaded ? 1 : 0;
            // isDownloaded is stored in is_private as 1 or 0.
            statement.A(10, _tmp);
            // downloadedBytes goes to total_length. The next six binds fill created_at,
            // updated_at, download_progress from downloadStatus, video_download_progress from
            // mediaType, task_id from totalBytes and video_task_id from durationMs.
            statement.A(11, entity.downloadedBytes);
            statement.A(12, entity.createdAt);
            statement.A(13, entity.updatedAt);
            statement.A(14, entity.downloadStatus);
            statement.A(15, entity.mediaType);
            statement.A(16, entity.totalBytes);
            statement.A(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.f0(18);
            } else {
                statement.H(entity.displayUrl, 18);
            }
            if (entity.displayFilePath == null) {
                statement.f0(19);
            } else {
                statement.H(entity.displayFilePath, 19);
            }
            if (entity.videoUrl == null) {
                statement.f0(20);
            } else {
                statement.H(entity.videoUrl, 20);
            }
            if (entity.videoFilePath == null) {
                statement.f0(21);
            } else {
                statement.H(entity.videoFilePath, 21);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            // isSelected is stored in is_video as 1 or 0.
            statement.A(22, _tmp_1);
        }
    }

    public static final class InsertReplaceAdapter extends y1.f_2 {
        public InsertReplaceAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `ins_media_items` (`id`,`ins_media_id`,`ins_item_id`,`username`,`owner_id`,`download_url`,`download_local_path`,`end_cause`,`ins_type`,`is_private`,`total_length`,`created_at`,`updated_at`,`download_progress`,`video_download_progress`,`task_id`,`video_task_id`,`display_url`,`display_file_path`,`video_url`,`video_file_path`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void d(e2.f_2 statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            statement.A(1, entity.mediaId);
            statement.A(2, entity.taskId);
            if (entity.itemId == null) {
                statement.f0(3);
            } else {
                statement.H(entity.itemId, 3);
            }
            if (entity.username == null) {
                statement.f0(4);
            } else {
                statement.H(entity.username, 4);
            }
            if (entity.ownerId == null) {
                statement.f0(5);
            } else {
                statement.H(entity.ownerId, 5);
            }
            if (entity.downloadUrl == null) {
                statement.f0(6);
            } else {
                statement.H(entity.downloadUrl, 6);
            }
            if (entity.downloadLocalPath == null) {
                statement.f0(7);
            } else {
                statement.H(entity.downloadLocalPath, 7);
            }
            if (entity.downloadProgress == null) {
                statement.f0(8);
            } else {
                statement.A(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.f0(9);
            } else {
                statement.H(entity.insType, 9);
            }
            final int _tmp;
            _tmp = entity.isDownloaded ? 1 : 0;
            statement.A(10, _tmp);
            statement.A(11, entity.downloadedBytes);
            statement.A(12, entity.createdAt);
            statement.A(13, entity.updatedAt);
            statement.A(14, entity.downloadStatus);
            statement.A(15, entity.mediaType);
            statement.A(16, entity.totalBytes);
            statement.A(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.f0(18);
            } else {
                statement.H(entity.displayUrl, 18);
            }
            if (entity.displayFilePath == null) {
                statement.f0(19);
            } else {
                statement.H(entity.displayFilePath, 19);
            }
            if (entity.videoUrl == null) {
                statement.f0(20);
            } else {
                statement.H(entity.videoUrl, 20);
            }
            if (entity.videoFilePath == null) {
                statement.f0(21);
            } else {
                statement.H(entity.videoFilePath, 21);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            statement.A(22, _tmp_1);
        }
    }

    public static final class DeleteAdapter extends y1.e_2 {
        public DeleteAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "DELETE FROM `ins_media_items` WHERE `id` = ?";
        }

        @Override
        public final void d(e2.f_2 statement, Object o) {
            // mediaId is the value matched against `id`.
            statement.A(1, ((InsMediaItem) o).mediaId);
        }
    }

    public static final class UpdateAdapter extends y1.e_2 {
        public UpdateAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // There are 23 placeholders: 22 SET values in insert-column order, then the WHERE key.
            // No nullif here, so a mediaId of 0 is written as 0 and matches only a row whose id is
            // already 0.
            return "UPDATE OR ABORT `ins_media_items` SET `id` = ?,`ins_media_id` = ?,`ins_item_id` = ?,`username` = ?,`owner_id` = ?,`download_url` = ?,`download_local_path` = ?,`end_cause` = ?,`ins_type` = ?,`is_private` = ?,`total_length` = ?,`created_at` = ?,`updated_at` = ?,`download_progress` = ?,`video_download_progress` = ?,`task_id` = ?,`video_task_id` = ?,`display_url` = ?,`display_file_path` = ?,`video_url` = ?,`video_file_path` = ?,`is_video` = ? WHERE `id` = ?";
        }

        @Override
        public final void d(e2.f_2 statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            statement.A(1, entity.mediaId);
            statement.A(2, entity.taskId);
            if (entity.itemId == null) {
                statement.f0(3);
            } else {
                statement.H(entity.itemId, 3);
            }
            if (entity.username == null) {
                statement.f0(4);
            } else {
                statement.H(entity.username, 4);
            }
            if (entity.ownerId == null) {
                statement.f0(5);
            } else {
                statement.H(entity.ownerId, 5);
            }
            if (entity.downloadUrl == null) {
                statement.f0(6);
            } else {
                statement.H(entity.downloadUrl, 6);
            }
            if (entity.downloadLocalPath == null) {
                statement.f0(7);
            } else {
                statement.H(entity.downloadLocalPath, 7);
            }
            if (entity.downloadProgress == null) {
                statement.f0(8);
            } else {
                statement.A(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.f0(9);
            } else {
                statement.H(entity.insType, 9);
            }
            final int _tmp;
            _tmp = entity.isDownloaded ? 1 : 0;
            statement.A(10, _tmp);
            statement.A(11, entity.downloadedBytes);
            statement.A(12, entity.createdAt);
            statement.A(13, entity.updatedAt);
            statement.A(14, entity.downloadStatus);
            statement.A(15, entity.mediaType);
            statement.A(16, entity.totalBytes);
            statement.A(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.f0(18);
            } else {
                statement.H(entity.displayUrl, 18);
            }
            if (entity.displayFilePath == null) {
                statement.f0(19);
            } else {
                statement.H(entity.displayFilePath, 19);
            }
            if (entity.videoUrl == null) {
                statement.f0(20);
            } else {
                statement.H(entity.videoUrl, 20);
            }
            if (entity.videoFilePath == null) {
                statement.f0(21);
            } else {
                statement.H(entity.videoFilePath, 21);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            statement.A(22, _tmp_1);
            // Position 23 is the WHERE key. It binds the same mediaId as position 1, so an update
            // rewrites `id` with the value it already has and never moves a row to another key.
            statement.A(23, entity.mediaId);
        }
    }
}
