/*
 * Reads and writes InsMediaItem rows in the ins_media_items table through one RoomDatabase. Writes
 * go through the nested adapter classes, each pairing a fixed SQL statement with a bind method
 * that copies entity fields into numbered positions. Reads run raw SELECTs and rebuild each row,
 * column by column, into the 22-argument InsMediaItem constructor. Every public method checks it
 * is not inside a suspending transaction and then does its work in its own transaction, so each
 * call either commits whole or leaves the table unchanged. Both reads finish building their
 * objects before the cursor closes, so nothing returned keeps a database resource open.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;
import app.data.model.InsMediaItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class InsMediaItemDaoImpl implements InsMediaItemDao {
    public final RoomDatabase __db;
    /**
     * Serves insertAndReturnId. Because of OR REPLACE, an insert whose id already exists
     * overwrites that row instead of failing.
     */
    public final InsertReplaceAdapter __insertionAdapterOfInsMediaItem_1;
    /**
     * Removes rows by id alone; the other fields of the item are never compared.
     */
    public final DeleteAdapter __deletionAdapterOfInsMediaItem;
    /**
     * Serves both update and updateAll. Each adapter keeps a single reusable compiled statement
     * for this database.
     */
    public final UpdateAdapter __updateAdapterOfInsMediaItem;

    public InsMediaItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The abort-on-conflict insert adapter is constructed but not kept.
        new InsertAbortAdapter(__db);
        // The adapters are built eagerly here, but each one compiles its SQL only when it is first
        // used.
        this.__insertionAdapterOfInsMediaItem_1 = new InsertReplaceAdapter(__db);
        this.__deletionAdapterOfInsMediaItem = new DeleteAdapter(__db);
        this.__updateAdapterOfInsMediaItem = new UpdateAdapter(__db);
    }

    @Override
    public final void update(final InsMediaItem item) {
        // Guards this blocking call against running while a coroutine transaction is in progress;
        // it throws instead of proceeding.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the item and runs the UPDATE once. Its affected-row count is discarded,
            // so updating an item whose id has no row passes silently.
            this.__updateAdapterOfInsMediaItem.handle(item);
            // setTransactionSuccessful() sits last inside try, so any exception from the adapter skips it. endTransaction() in finally
            // runs on every path. The same bracket is used by every method here.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final InsMediaItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the REPLACE insert and returns the row id that SQLite reports, or -1 if no row
            // was inserted. Example: an item with id 0 is sent as NULL and comes back with a new
            // id such as 12; an item with id 12 that already exists replaces that row.
            final long _result = this.__insertionAdapterOfInsMediaItem_1.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            // Returning from inside try still runs endTransaction in finally, which commits before
            // the caller receives the id. If the commit fails, that exception replaces the return
            // value.
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(final InsMediaItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only the item's id reaches the DELETE. A row that is already gone is not an error.
            this.__deletionAdapterOfInsMediaItem.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final InsMediaItem getById(final long id) {
        // LIMIT 1 keeps only the first matching row.
        final String _sql = "SELECT * FROM ins_media_items WHERE id = ? LIMIT 1";
        // acquire takes a query object from Room's shared pool, sized for one argument. release()
        // in the inner finally hands it back, so it must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument positions start at 1, not 0.
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        // The read also runs in a transaction, so every column of the row comes from one
        // consistent state of the table.
        this.__db.beginTransaction();
        try {
            // false asks for the cursor as it is returned, not a copy, and null passes no
            // cancellation signal. The cursor therefore stays tied to the database until it is
            // closed below.
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                // Column positions are resolved by name once, before any row is read.
                // getColumnIndexOrThrow throws if a name is missing, so a table lacking any one of
                // these 22 columns fails the whole call instead of returning a partly filled item.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_media_id");
                final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_item_id");
                final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
                final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_local_path");
                final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cause");
                final int _cursorIndexOfInsType = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_type");
                final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
                final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_length");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
                final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_progress");
                final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "video_task_id");
                final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "display_url");
                final int _cursorIndexOfDisplayFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "display_file_path");
                final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
                final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
                final InsMediaItem _result;
                // moveToFirst is false when nothing matched, and the method then returns null. For
                // example, getById(99) on a table with no id 99 yields null rather than throwing.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfMediaId);
                    final String _tmpItemId;
                    // Each nullable text column is checked with isNull first, so a stored NULL
                    // becomes a Java null.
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
                    // This column is read into an Integer rather than an int because getInt
                    // reports 0 for NULL. The isNull check keeps "no value" distinct from a real
                    // 0.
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
                    // Flags are stored as integers and read back as true for any non-zero value. A
                    // NULL reads as 0 and so becomes false.
                    _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
                    _tmpIsDownloaded = _tmp != 0;
                    final long _tmpDownloadedBytes;
                    // Long and int columns are read without a null check, so a NULL in them
                    // arrives as 0.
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
                    // Arguments go strictly by position into the 22-parameter constructor.
                    // Reordering any of them would silently move values between fields of the same
                    // type.
                    _result = new InsMediaItem(_tmpId, _tmpTaskId, _tmpItemId, _tmpUsername, _tmpOwnerId, _tmpDownloadUrl, _tmpDownloadLocalPath, _tmpDownloadProgress, _tmpInsType, _tmpIsDownloaded, _tmpDownloadedBytes, _tmpCreatedAt, _tmpUpdatedAt, _tmpDownloadStatus, _tmpMediaType, _tmpTotalBytes, _tmpDurationMs, _tmpDisplayUrl, _tmpDisplayFilePath, _tmpVideoUrl, _tmpVideoFilePath, _tmpIsSelected);
                } else {
                    _result = null;
                }
                // setTransactionSuccessful() is reached only after the row is fully built. A read error skips it, but the
                // cursor is still closed, the statement still released through release(), and endTransaction() still
                // runs.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The nested finally closes the cursor and calls release() before the outer endTransaction().
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList<InsMediaItem> getAll() {
        // Newest first by updated_at; rows sharing a value come back in no guaranteed order. For
        // updated_at values 100, 300 and 200, the list is 300, 200, 100.
        final String _sql = "SELECT * FROM ins_media_items ORDER BY updated_at DESC";
        // No arguments are bound, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                // This mapping repeats getById column for column. A change made to one and not the
                // other would make the two calls fill items differently.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_media_id");
                final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_item_id");
                final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
                final int _cursorIndexOfDownloadLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_local_path");
                final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cause");
                final int _cursorIndexOfInsType = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_type");
                final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
                final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_length");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
                final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_progress");
                final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "video_task_id");
                final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "display_url");
                final int _cursorIndexOfDisplayFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "display_file_path");
                final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
                final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
                // Capacity is preset to the row count so the list never grows while it fills. An
                // empty table gives an empty list, never null.
                final ArrayList<InsMediaItem> _result = new ArrayList<InsMediaItem>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once, in query order.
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
                    // The constructor arguments follow the same positional order as in getById.
                    _item = new InsMediaItem(_tmpId, _tmpTaskId, _tmpItemId, _tmpUsername, _tmpOwnerId, _tmpDownloadUrl, _tmpDownloadLocalPath, _tmpDownloadProgress, _tmpInsType, _tmpIsDownloaded, _tmpDownloadedBytes, _tmpCreatedAt, _tmpUpdatedAt, _tmpDownloadStatus, _tmpMediaType, _tmpTotalBytes, _tmpDurationMs, _tmpDisplayUrl, _tmpDisplayFilePath, _tmpVideoUrl, _tmpVideoFilePath, _tmpIsSelected);
                    _result.add(_item);
                }
                // This is reached even when there are zero rows, so an empty result still ends in
                // a committed transaction.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int updateAll(final ArrayList items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the UPDATE once per element and returns the total
            // number of rows changed; an empty list returns 0. Because every run shares one
            // transaction, a failure on the third of five items skips setTransactionSuccessful and
            // undoes the first two as well. The list is raw and each element is cast to
            // InsMediaItem in bind, so an element of any other type throws ClassCastException and
            // rolls back the batch.
            final int _tmpResult = this.__updateAdapterOfInsMediaItem.handleMultiple(items);
            this.__db.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts a full row with OR ABORT, so a key conflict throws and leaves the existing row
     * untouched. Its column list and bind are identical to InsertReplaceAdapter apart from the
     * conflict clause.
     */
    public static final class InsertAbortAdapter extends EntityInsertionAdapter {
        public InsertAbortAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The 22 column names here fix the meaning of bind positions 1 to 22. nullif(?, 0)
            // turns an id of 0 into NULL, so SQLite assigns the key when `id` is an integer
            // primary key.
            return "INSERT OR ABORT INTO `ins_media_items` (`id`,`ins_media_id`,`ins_item_id`,`username`,`owner_id`,`download_url`,`download_local_path`,`end_cause`,`ins_type`,`is_private`,`total_length`,`created_at`,`updated_at`,`download_progress`,`video_download_progress`,`task_id`,`video_task_id`,`display_url`,`display_file_path`,`video_url`,`video_file_path`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            // mediaId fills the `id` column. DeleteAdapter and UpdateAdapter match rows on this
            // same value.
            statement.bindLong(1, entity.mediaId);
            statement.bindLong(2, entity.taskId);
            if (entity.insItemId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.insItemId);
            }
            if (entity.username == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.username);
            }
            if (entity.ownerId == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.ownerId);
            }
            if (entity.downloadUrl == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.downloadUrl);
            }
            if (entity.downloadLocalPath == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.downloadLocalPath);
            }
            // downloadProgress is a boxed Integer: null is written as SQL NULL, and any other
            // value is widened to long.
            if (entity.downloadProgress == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.insType);
            }
            final int _tmp;
            // isDownloaded here and isSelected at position 22 are written as 1 or 0.
            _tmp = entity.isDownloaded ? 1 : 0;
            statement.bindLong(10, _tmp);
            // Primitive long and int fields are bound without null checks because they cannot be
            // null.
            statement.bindLong(11, entity.downloadedBytes);
            statement.bindLong(12, entity.createdAt);
            statement.bindLong(13, entity.updatedAt);
            statement.bindLong(14, entity.downloadStatus);
            statement.bindLong(15, entity.mediaType);
            statement.bindLong(16, entity.totalBytes);
            statement.bindLong(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, entity.displayUrl);
            }
            if (entity.displayFilePath == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, entity.displayFilePath);
            }
            if (entity.videoUrl == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, entity.videoUrl);
            }
            if (entity.videoFilePath == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, entity.videoFilePath);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            statement.bindLong(22, _tmp_1);
        }
    }

    /**
     * Performs the same full-row insert, but with OR REPLACE: when the id already exists, SQLite
     * deletes that row and inserts this one. The stored row ends up with exactly the item's
     * values, with nothing merged from the old row.
     */
    public static final class InsertReplaceAdapter extends EntityInsertionAdapter {
        public InsertReplaceAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The column list and placeholders must match InsertAbortAdapter and the bind order
            // below. A column added to the table needs a name here and a bind call at the matching
            // position.
            return "INSERT OR REPLACE INTO `ins_media_items` (`id`,`ins_media_id`,`ins_item_id`,`username`,`owner_id`,`download_url`,`download_local_path`,`end_cause`,`ins_type`,`is_private`,`total_length`,`created_at`,`updated_at`,`download_progress`,`video_download_progress`,`task_id`,`video_task_id`,`display_url`,`display_file_path`,`video_url`,`video_file_path`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            // A mediaId of 0 makes this insert create a new row through nullif instead of
            // replacing an existing one.
            statement.bindLong(1, entity.mediaId);
            statement.bindLong(2, entity.taskId);
            if (entity.insItemId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.insItemId);
            }
            if (entity.username == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.username);
            }
            if (entity.ownerId == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.ownerId);
            }
            if (entity.downloadUrl == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.downloadUrl);
            }
            if (entity.downloadLocalPath == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.downloadLocalPath);
            }
            if (entity.downloadProgress == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.insType);
            }
            final int _tmp;
            _tmp = entity.isDownloaded ? 1 : 0;
            statement.bindLong(10, _tmp);
            statement.bindLong(11, entity.downloadedBytes);
            statement.bindLong(12, entity.createdAt);
            statement.bindLong(13, entity.updatedAt);
            statement.bindLong(14, entity.downloadStatus);
            statement.bindLong(15, entity.mediaType);
            statement.bindLong(16, entity.totalBytes);
            statement.bindLong(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, entity.displayUrl);
            }
            if (entity.displayFilePath == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, entity.displayFilePath);
            }
            if (entity.videoUrl == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, entity.videoUrl);
            }
            if (entity.videoFilePath == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, entity.videoFilePath);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            statement.bindLong(22, _tmp_1);
        }
    }

    /**
     * Deletes by the `id` column only, binding the item's mediaId. handle() returns 1 when a row
     * was removed and 0 when none matched.
     */
    public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
        public DeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `ins_media_items` WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            statement.bindLong(1, ((InsMediaItem) o).mediaId);
        }
    }

    /**
     * Writes every column of the row whose `id` equals the item's mediaId. Positions 1 to 22
     * follow SET order, and position 23 is the WHERE value.
     */
    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
        public UpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR ABORT turns a constraint violation into an exception that undoes this statement.
            // Inside update or updateAll, that exception also stops the transaction from
            // committing.
            return "UPDATE OR ABORT `ins_media_items` SET `id` = ?,`ins_media_id` = ?,`ins_item_id` = ?,`username` = ?,`owner_id` = ?,`download_url` = ?,`download_local_path` = ?,`end_cause` = ?,`ins_type` = ?,`is_private` = ?,`total_length` = ?,`created_at` = ?,`updated_at` = ?,`download_progress` = ?,`video_download_progress` = ?,`task_id` = ?,`video_task_id` = ?,`display_url` = ?,`display_file_path` = ?,`video_url` = ?,`video_file_path` = ?,`is_video` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            InsMediaItem entity = (InsMediaItem) o;
            statement.bindLong(1, entity.mediaId);
            statement.bindLong(2, entity.taskId);
            if (entity.insItemId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.insItemId);
            }
            if (entity.username == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.username);
            }
            if (entity.ownerId == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.ownerId);
            }
            if (entity.downloadUrl == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.downloadUrl);
            }
            if (entity.downloadLocalPath == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.downloadLocalPath);
            }
            if (entity.downloadProgress == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, entity.downloadProgress.intValue());
            }
            if (entity.insType == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.insType);
            }
            final int _tmp;
            _tmp = entity.isDownloaded ? 1 : 0;
            statement.bindLong(10, _tmp);
            statement.bindLong(11, entity.downloadedBytes);
            statement.bindLong(12, entity.createdAt);
            statement.bindLong(13, entity.updatedAt);
            statement.bindLong(14, entity.downloadStatus);
            statement.bindLong(15, entity.mediaType);
            statement.bindLong(16, entity.totalBytes);
            statement.bindLong(17, entity.durationMs);
            if (entity.displayUrl == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, entity.displayUrl);
            }
            if (entity.displayFilePath == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, entity.displayFilePath);
            }
            if (entity.videoUrl == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, entity.videoUrl);
            }
            if (entity.videoFilePath == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, entity.videoFilePath);
            }
            final int _tmp_1;
            _tmp_1 = entity.isSelected ? 1 : 0;
            statement.bindLong(22, _tmp_1);
            // mediaId is bound again for the WHERE clause, matching position 1, so `id` is
            // rewritten to its current value and the row keeps its key.
            statement.bindLong(23, entity.mediaId);
        }
    }
}
