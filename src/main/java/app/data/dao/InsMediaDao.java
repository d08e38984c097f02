/*
 * Stores InsMedia rows in ins_medias and reads them back, either alone or joined in memory with
 * their ig_users row and their ins_media_items rows. Writes go through three statement adapters
 * built in the constructor, and each write sits in a transaction that commits only when the
 * adapter call returns. The joined reads make two passes over one cursor. The first pass collects
 * user ids and media ids into sparse maps, the two __fetchRelationship methods fill those maps
 * with IN (...) queries, and the second pass builds each InsMediaWithItems from its row plus the
 * map entries. The observe methods hand a prepared query to callables and return Room flows that
 * re-run when the listed tables change.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;
import android.database.Cursor;

import androidx.room.util.StringUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;
import app.data.model.InsMediaWithItems;
import app.data.model.InsUser;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads and writes ins_medias rows and builds each media together with its ig_users row and its
 * ins_media_items rows. Every method here calls __db.setTransactionSuccessful() only after its work returned normally,
 * while __db.endTransaction() sits in a finally block and runs on every path.
 */
public final class InsMediaDao implements MediaDao {
  /**
   * Shared by every method here and passed, through this DAO, to the observe callables, so all
   * reads, writes and transactions go through this one database object.
   */
  public final RoomDatabase __db;

  /**
   * Runs INSERT OR REPLACE for insertMedia, so inserting an InsMedia that conflicts with a stored
   * row on a unique key overwrites that row instead of failing.
   */
  public final InsMediaInsertOrReplaceStatement __insertionAdapterOfInsMedia_1;

  /**
   * Runs the DELETE by id that delete uses; it is the only adapter that reads nothing from the
   * entity but mediaId.
   */
  public final InsMediaDeleteStatement __deletionAdapterOfInsMedia;

  /**
   * Runs the UPDATE OR ABORT by id that updateMedias uses; it rewrites every column of the matched
   * row, not only the changed ones.
   */
  public final InsMediaUpdateStatement __updateAdapterOfInsMedia;

  /**
   * Each adapter is built once and kept in a field, so repeated calls reuse the same adapter
   * instead of building one per call.
   */
  public InsMediaDao(final RoomDatabase __db) {
    this.__db = __db;
    new InsMediaInsertOrAbortStatement(__db);
    this.__insertionAdapterOfInsMedia_1 = new InsMediaInsertOrReplaceStatement(__db);
    this.__deletionAdapterOfInsMedia = new InsMediaDeleteStatement(__db);
    this.__updateAdapterOfInsMedia = new InsMediaUpdateStatement(__db);
  }

  /**
   * Returns the rowid SQLite reports for the written row. The statement binds the id through
   * nullif(?, 0), so a media with mediaId 0 is written with a NULL id, while mediaId 7 is written
   * as id 7 and replaces any row it conflicts with.
   */
  @Override
  public long insertMedia(final InsMedia media) {
    // Room refuses this blocking call when it is made from inside one of its coroutine
    // transactions; the check runs before beginTransaction, so a failed check leaves no
    // transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsMedia_1.insertAndReturnId(media);
      // If insertAndReturnId throws, this line is skipped and only the finally block runs.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by mediaId alone, so the other fields of media play no part. If no row has that id,
   * nothing changes and no error is raised, and the count that handle returns is dropped.
   */
  @Override
  public void delete(final InsMedia media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInsMedia.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each media is matched by its own id under UPDATE OR ABORT, so a constraint conflict aborts
   * that statement. The count is whatever handleMultiple returns for the whole list.
   */
  @Override
  public int updateMedias(final ArrayList<InsMedia> medias) {
    // _total stays 0 for an empty list. If one UPDATE aborts, the exception skips
    // setTransactionSuccessful, so endTransaction also rolls back the updates already made for
    // earlier medias in the list.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfInsMedia.handleMultiple(medias);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when no ins_medias row has mediaId. Otherwise the single row is read twice: first
   * to take its user_id and id as map keys, then to build the InsMedia after both relation fetches
   * have filled those maps. The main query and both relation queries run inside one transaction,
   * so they see one state of the three tables.
   */
  @Override
  public InsMediaWithItems getMediaWithItems(final long mediaId) {
    final String _sql = "SELECT * FROM ins_medias WHERE id = ? LIMIT 1";
    // Takes a query object with one argument slot from Room's pool; release() in the inner finally
    // hands it back, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, matching the single ? in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mediaId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are found by name, so the order of the SELECT * columns does not matter here. A
        // missing column throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
        final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
        final int _cursorIndexOfInsType = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_type");
        final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
        final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "display_url");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
        final int _cursorIndexOfTakenAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_at_timestamp");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfEndCause = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cause");
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
        final int _cursorIndexOfIsStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_story");
        final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
        final int _cursorIndexOfDisplayCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "display_file_path");
        // Key is the row's user_id, and the value stays null until the user fetch fills it. A
        // user_id with no ig_users row keeps null, and that null becomes the user in the result.
        final LongSparseArray<InsUser> _collectionInsUser = new LongSparseArray<InsUser>();
        // Key is the media id and the value an empty list that the item fetch appends to; this
        // same list object ends up in the InsMediaWithItems.
        final LongSparseArray<ArrayList<InsMediaItem>> _collectionInsMediaItem = new LongSparseArray<ArrayList<InsMediaItem>>();
        // The first pass only registers keys and builds no model objects.
        while (_cursor.moveToNext()) {
          _collectionInsUser.put(_cursor.getLong(_cursorIndexOfUserId), null);
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<InsMediaItem> _tmpCollection = _collectionInsMediaItem.get(_tmpKey, null);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<InsMediaItem>();
            _collectionInsMediaItem.put(_tmpKey, _tmpCollection);
          }
        }
        // Rewinds after the key pass. The build step below uses moveToFirst, which reaches the row
        // from any position.
        _cursor.moveToPosition(-1);
        // Both fetches must finish before the build step, because the build reads the user and the
        // item list out of these maps.
        __fetchRelationshipigUserAscomAppDataModelInsUser(_collectionInsUser);
        __fetchRelationshipinsMediaItemAscomAppDataModelInsMediaItem(_collectionInsMediaItem);
        final InsMediaWithItems _result;
        // LIMIT 1 allows at most one row. An empty cursor gave empty maps, so both fetches
        // returned at once and _result becomes null.
        if (_cursor.moveToFirst()) {
          final InsMedia _tmpMedia;
          final long _tmpMediaId;
          _tmpMediaId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          // user_id is read into _tmpTaskId, which matches the write adapters, since they bind
          // entity.taskId into the user_id column. The same column is the key into
          // _collectionInsUser below.
          _tmpTaskId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUsername;
          // Text columns are checked with isNull first, so SQL NULL maps to a Java null
          // explicitly.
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
          final String _tmpInsType;
          if (_cursor.isNull(_cursorIndexOfInsType)) {
            _tmpInsType = null;
          } else {
            _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
          }
          final String _tmpSourceUrl;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final String _tmpDisplayUrl;
          if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
            _tmpDisplayUrl = null;
          } else {
            _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
          }
          final String _tmpDescribe;
          if (_cursor.isNull(_cursorIndexOfDescribe)) {
            _tmpDescribe = null;
          } else {
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
          }
          final int _tmpIndex;
          // The local names follow the InsMedia fields that the write adapters bind to these
          // columns: index goes to collect_num and fileSize to taken_at_timestamp.
          _tmpIndex = _cursor.getInt(_cursorIndexOfCollectNum);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfTakenAtTimestamp);
          final boolean _tmpIsPrivate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
          // Booleans are stored as integers. 0 reads as false and any other value, for example 1,
          // as true; the write adapters only store 0 or 1.
          _tmpIsPrivate = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final int _tmpDownloadStatus;
          // end_cause feeds _tmpDownloadStatus, task_id feeds _tmpDuration, is_story feeds
          // _tmpIsVideo and download_progress feeds _tmpSortOrder, mirroring the fields the write
          // adapters bind to those columns.
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfEndCause);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfTaskId);
          final boolean _tmpIsVideo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsStory);
          _tmpIsVideo = _tmp_1 != 0;
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfDownloadProgress);
          final String _tmpDisplayCoverPath;
          if (_cursor.isNull(_cursorIndexOfDisplayCoverPath)) {
            _tmpDisplayCoverPath = null;
          } else {
            _tmpDisplayCoverPath = _cursor.getString(_cursorIndexOfDisplayCoverPath);
          }
          _tmpMedia = new InsMedia(_tmpMediaId,_tmpTaskId,_tmpUsername,_tmpOwnerId,_tmpDownloadUrl,_tmpInsType,_tmpSourceUrl,_tmpDisplayUrl,_tmpDescribe,_tmpIndex,_tmpFileSize,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt,_tmpDownloadStatus,_tmpDuration,_tmpIsVideo,_tmpSortOrder,_tmpDisplayCoverPath);
          // Gives null when the user fetch found no ig_users row with this user_id.
          final InsUser _tmpIgUser = _collectionInsUser.get(_cursor.getLong(_cursorIndexOfUserId), null);
          // The key pass stored a list under this id, so the lookup finds it; the fallback below
          // keeps the result's item list non-null in any case.
          ArrayList<InsMediaItem> _tmpMediaItemsCollection = _collectionInsMediaItem.get(_cursor.getLong(_cursorIndexOfId), null);
          if (_tmpMediaItemsCollection == null) {
            _tmpMediaItemsCollection = new ArrayList<InsMediaItem>();
          }
          _result = new InsMediaWithItems(_tmpMedia,_tmpIgUser,_tmpMediaItemsCollection);
        } else {
          _result = null;
        }
        // Commits only once the object is fully built. An exception while reading a column skips
        // this, and the transaction is ended without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query handed back before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every media with the most recently updated first, each with its user and items. An
   * empty table gives an empty list, because both relation fetches return at once on their empty
   * maps. Users and items load with one IN query per 999 distinct keys rather than one query per
   * media.
   */
  @Override
  public ArrayList<InsMediaWithItems> getAllMedias() {
    final String _sql = "SELECT * FROM ins_medias ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
        final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
        final int _cursorIndexOfInsType = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_type");
        final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
        final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "display_url");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
        final int _cursorIndexOfTakenAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_at_timestamp");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfEndCause = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cause");
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
        final int _cursorIndexOfIsStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_story");
        final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
        final int _cursorIndexOfDisplayCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "display_file_path");
        // Medias that share a user_id share one key. For example, 50 medias from 3 users give a
        // 3-key map and one IN query with 3 ids, and the same InsUser object is then handed to
        // each of those medias.
        final LongSparseArray<InsUser> _collectionInsUser = new LongSparseArray<InsUser>();
        // The get before put means a repeated media id reuses its existing list instead of
        // replacing it.
        final LongSparseArray<ArrayList<InsMediaItem>> _collectionInsMediaItem = new LongSparseArray<ArrayList<InsMediaItem>>();
        while (_cursor.moveToNext()) {
          _collectionInsUser.put(_cursor.getLong(_cursorIndexOfUserId), null);
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<InsMediaItem> _tmpCollection = _collectionInsMediaItem.get(_tmpKey, null);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<InsMediaItem>();
            _collectionInsMediaItem.put(_tmpKey, _tmpCollection);
          }
        }
        // Without this rewind, the second moveToNext loop would start past the last row and the
        // method would return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipigUserAscomAppDataModelInsUser(_collectionInsUser);
        __fetchRelationshipinsMediaItemAscomAppDataModelInsMediaItem(_collectionInsMediaItem);
        // Sized to the row count, so the list does not grow while rows are added in cursor order,
        // which is updated_at descending.
        final ArrayList<InsMediaWithItems> _result = new ArrayList<InsMediaWithItems>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InsMediaWithItems _item;
          final InsMedia _tmpMedia;
          final long _tmpMediaId;
          _tmpMediaId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfUserId);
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
          final String _tmpInsType;
          if (_cursor.isNull(_cursorIndexOfInsType)) {
            _tmpInsType = null;
          } else {
            _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
          }
          final String _tmpSourceUrl;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final String _tmpDisplayUrl;
          if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
            _tmpDisplayUrl = null;
          } else {
            _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
          }
          final String _tmpDescribe;
          if (_cursor.isNull(_cursorIndexOfDescribe)) {
            _tmpDescribe = null;
          } else {
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
          }
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfCollectNum);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfTakenAtTimestamp);
          final boolean _tmpIsPrivate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfEndCause);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfTaskId);
          final boolean _tmpIsVideo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsStory);
          _tmpIsVideo = _tmp_1 != 0;
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfDownloadProgress);
          final String _tmpDisplayCoverPath;
          if (_cursor.isNull(_cursorIndexOfDisplayCoverPath)) {
            _tmpDisplayCoverPath = null;
          } else {
            _tmpDisplayCoverPath = _cursor.getString(_cursorIndexOfDisplayCoverPath);
          }
          _tmpMedia = new InsMedia(_tmpMediaId,_tmpTaskId,_tmpUsername,_tmpOwnerId,_tmpDownloadUrl,_tmpInsType,_tmpSourceUrl,_tmpDisplayUrl,_tmpDescribe,_tmpIndex,_tmpFileSize,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt,_tmpDownloadStatus,_tmpDuration,_tmpIsVideo,_tmpSortOrder,_tmpDisplayCoverPath);
          // Medias with the same user_id all receive the same InsUser instance from this lookup.
          final InsUser _tmpIgUser = _collectionInsUser.get(_cursor.getLong(_cursorIndexOfUserId), null);
          ArrayList<InsMediaItem> _tmpMediaItemsCollection = _collectionInsMediaItem.get(_cursor.getLong(_cursorIndexOfId), null);
          if (_tmpMediaItemsCollection == null) {
            _tmpMediaItemsCollection = new ArrayList<InsMediaItem>();
          }
          _item = new InsMediaWithItems(_tmpMedia,_tmpIgUser,_tmpMediaItemsCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The returned flow emits plain InsMedia rows, with no user or items, and re-queries whenever
   * Room reports a change to ins_medias. The statement acquired here is held by the callable for
   * every run of the flow.
   */
  @Override
  public Flow<List<InsMedia>> observeAllMedias() {
    final String _sql = "SELECT * FROM ins_medias ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ins_medias"}, new ObserveAllMediasCallable(this, _statement));
  }

  /**
   * true runs each query in a transaction. The table list also holds ig_users and ins_media_items,
   * so a change to a user or to any media item triggers a new emission too, not only a change to
   * ins_medias.
   */
  @Override
  public Flow<List<InsMediaWithItems>> observeMediasWithItems() {
    final String _sql = "SELECT * FROM ins_medias ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"ig_users",
        "ins_media_items", "ins_medias"}, new ObserveMediasWithItemsCallable(this, _statement));
  }

  /**
   * Emits the row count of ins_medias, and a new count after each change to that table; an empty
   * table gives 0.
   */
  @Override
  public Flow<Integer> observeCount() {
    final String _sql = "SELECT COUNT(*) FROM ins_medias";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ins_medias"}, new ObserveMediaCountCallable(this, _statement));
  }

  /**
   * Returns the first row whose source_url equals sourceUrl, or null when none matches. With LIMIT
   * 1 and no ORDER BY, SQLite picks which row wins among duplicates. No user or items are loaded.
   */
  @Override
  public InsMedia queryBySourceUrl(final String sourceUrl) {
    final String _sql = "SELECT * FROM ins_medias WHERE source_url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sourceUrl is bound as NULL. Because source_url = NULL is never true in SQL, a null
    // argument always yields null.
    if (sourceUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceUrl);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
        final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
        final int _cursorIndexOfInsType = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_type");
        final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
        final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "display_url");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
        final int _cursorIndexOfTakenAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_at_timestamp");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfEndCause = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cause");
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
        final int _cursorIndexOfIsStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_story");
        final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
        final int _cursorIndexOfDisplayCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "display_file_path");
        final InsMedia _result;
        if (_cursor.moveToFirst()) {
          final long _tmpMediaId;
          _tmpMediaId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfUserId);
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
          final String _tmpInsType;
          if (_cursor.isNull(_cursorIndexOfInsType)) {
            _tmpInsType = null;
          } else {
            _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
          }
          final String _tmpSourceUrl;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final String _tmpDisplayUrl;
          if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
            _tmpDisplayUrl = null;
          } else {
            _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
          }
          final String _tmpDescribe;
          if (_cursor.isNull(_cursorIndexOfDescribe)) {
            _tmpDescribe = null;
          } else {
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
          }
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfCollectNum);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfTakenAtTimestamp);
          final boolean _tmpIsPrivate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfEndCause);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfTaskId);
          final boolean _tmpIsVideo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsStory);
          _tmpIsVideo = _tmp_1 != 0;
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfDownloadProgress);
          final String _tmpDisplayCoverPath;
          if (_cursor.isNull(_cursorIndexOfDisplayCoverPath)) {
            _tmpDisplayCoverPath = null;
          } else {
            _tmpDisplayCoverPath = _cursor.getString(_cursorIndexOfDisplayCoverPath);
          }
          _result = new InsMedia(_tmpMediaId,_tmpTaskId,_tmpUsername,_tmpOwnerId,_tmpDownloadUrl,_tmpInsType,_tmpSourceUrl,_tmpDisplayUrl,_tmpDescribe,_tmpIndex,_tmpFileSize,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt,_tmpDownloadStatus,_tmpDuration,_tmpIsVideo,_tmpSortOrder,_tmpDisplayCoverPath);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets each key's value in _map to the InsUser whose ig_users id equals that key; keys with no
   * matching row keep null. Callers put keys with null values and read the filled map afterwards.
   */
  public void __fetchRelationshipigUserAscomAppDataModelInsUser(
      final LongSparseArray<InsUser> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // For example, 2500 keys run as chunks of 999, 999 and 502. Each chunk is within the limit, so
    // the recursive call takes the single-query path below.
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999 and copy the results back
      LongSparseArray<InsUser> _tmpInnerMap = new LongSparseArray<InsUser>(999);
      final int _mapSize = _map.size();
      int _i = 0;
      int _tmpIndex = 0;
      while (_i < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_i), null);
        _i++;
        _tmpIndex++;
        // A full chunk is fetched, copied back into _map and replaced with a fresh map, so the
        // next chunk starts empty.
        if (_tmpIndex == 999) {
          __fetchRelationshipigUserAscomAppDataModelInsUser(_tmpInnerMap);
          final int _innerSize = _tmpInnerMap.size();
          for (int _j = 0; _j < _innerSize; _j++) {
            _map.put(_tmpInnerMap.keyAt(_j), _tmpInnerMap.valueAt(_j));
          }
          _tmpInnerMap = new LongSparseArray<InsUser>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk, for example the last 502 keys. It is skipped when the key
      // count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipigUserAscomAppDataModelInsUser(_tmpInnerMap);
        final int _innerSize = _tmpInnerMap.size();
        for (int _j = 0; _j < _innerSize; _j++) {
          _map.put(_tmpInnerMap.keyAt(_j), _tmpInnerMap.valueAt(_j));
        }
      }
      return;
    }
    // The numeric indices 0 to 11 below depend on this exact column order, so changing the column
    // list means changing those indices too.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`task_id`,`profile_pic_url`,`profile_pic_path`,`avatar_download_progress`,`username`,`owner_id`,`full_name`,`desc`,`is_private`,`created_at`,`updated_at` FROM `ig_users` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, comma-separated; for example, 3 keys give ?,?,?. The count is at most
    // 999 here because of the chunking above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order, one per placeholder, starting at 1.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; when called from the two read methods above, this query runs
    // inside their transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the method returns and every value in _map stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfProfilePicUrl = 2;
      final int _cursorIndexOfProfilePicPath = 3;
      final int _cursorIndexOfAvatarDownloadProgress = 4;
      final int _cursorIndexOfUsername = 5;
      final int _cursorIndexOfOwnerId = 6;
      final int _cursorIndexOfFullName = 7;
      final int _cursorIndexOfDesc = 8;
      final int _cursorIndexOfIsPrivate = 9;
      final int _cursorIndexOfCreatedAt = 10;
      final int _cursorIndexOfUpdatedAt = 11;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Skips any row whose id was not one of the requested keys.
        if (_map.containsKey(_key)) {
          final InsUser _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final String _tmpProfilePicUrl;
          if (_cursor.isNull(_cursorIndexOfProfilePicUrl)) {
            _tmpProfilePicUrl = null;
          } else {
            _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
          }
          final String _tmpProfilePicPath;
          if (_cursor.isNull(_cursorIndexOfProfilePicPath)) {
            _tmpProfilePicPath = null;
          } else {
            _tmpProfilePicPath = _cursor.getString(_cursorIndexOfProfilePicPath);
          }
          final int _tmpAvatarDownloadProgress;
          _tmpAvatarDownloadProgress = _cursor.getInt(_cursorIndexOfAvatarDownloadProgress);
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
          final String _tmpFullName;
          if (_cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
          }
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          final boolean _tmpIsPrivate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          _item_1 = new InsUser(_tmpId,_tmpTaskId,_tmpProfilePicUrl,_tmpProfilePicPath,_tmpAvatarDownloadProgress,_tmpUsername,_tmpOwnerId,_tmpFullName,_tmpDesc,_tmpIsPrivate,_tmpCreatedAt,_tmpUpdatedAt);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each ins_media_items row to the list stored under its ins_media_id, so lists for
   * medias without items stay empty. Values must be non-null lists, because rows whose key maps to
   * null are skipped.
   */
  public void __fetchRelationshipinsMediaItemAscomAppDataModelInsMediaItem(
      final LongSparseArray<ArrayList<InsMediaItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // For example, 1500 media ids run as chunks of 999 and 501. Unlike the user fetch, nothing is
    // copied back after a chunk, because the items were added to the outer map's own lists.
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999; the lists are shared with the outer map
      LongSparseArray<ArrayList<InsMediaItem>> _tmpInnerMap = new LongSparseArray<ArrayList<InsMediaItem>>(999);
      final int _mapSize = _map.size();
      int _i = 0;
      int _tmpIndex = 0;
      while (_i < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_i), _map.valueAt(_i));
        _i++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipinsMediaItemAscomAppDataModelInsMediaItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InsMediaItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipinsMediaItemAscomAppDataModelInsMediaItem(_tmpInnerMap);
      }
      return;
    }
    // There is no ORDER BY, so items within one list come in the order SQLite returns them. The
    // fixed indices 0 to 21 below follow this column list.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`ins_media_id`,`ins_item_id`,`username`,`owner_id`,`download_url`,`download_local_path`,`end_cause`,`ins_type`,`is_private`,`total_length`,`created_at`,`updated_at`,`download_progress`,`video_download_progress`,`task_id`,`video_task_id`,`display_url`,`display_file_path`,`video_url`,`video_file_path`,`is_video` FROM `ins_media_items` WHERE `ins_media_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The grouping key is ins_media_id, not id, so each item lands under the media it belongs
      // to.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ins_media_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfInsItemId = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfOwnerId = 4;
      final int _cursorIndexOfDownloadUrl = 5;
      final int _cursorIndexOfDownloadLocalPath = 6;
      final int _cursorIndexOfEndCause = 7;
      final int _cursorIndexOfInsType = 8;
      final int _cursorIndexOfIsPrivate = 9;
      final int _cursorIndexOfTotalLength = 10;
      final int _cursorIndexOfCreatedAt = 11;
      final int _cursorIndexOfUpdatedAt = 12;
      final int _cursorIndexOfDownloadProgress = 13;
      final int _cursorIndexOfDownloadStatus = 14;
      final int _cursorIndexOfDownloadedBytes = 15;
      final int _cursorIndexOfDuration = 16;
      final int _cursorIndexOfDisplayUrl = 17;
      final int _cursorIndexOfDisplayFilePath = 18;
      final int _cursorIndexOfVideoUrl = 19;
      final int _cursorIndexOfVideoFilePath = 20;
      final int _cursorIndexOfIsVideo = 21;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        // The list returned here is the one placed under this media id in the caller's map, so
        // adding to it updates the caller's result directly.
        final ArrayList<InsMediaItem> _tmpRelation = _map.get(_key, null);
        if (_tmpRelation != null) {
          final InsMediaItem _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final String _tmpInsItemId;
          if (_cursor.isNull(_cursorIndexOfInsItemId)) {
            _tmpInsItemId = null;
          } else {
            _tmpInsItemId = _cursor.getString(_cursorIndexOfInsItemId);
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
          // end_cause is read as a nullable Integer, unlike the int fields, so a NULL stays null
          // instead of becoming 0.
          final Integer _tmpEndCause;
          if (_cursor.isNull(_cursorIndexOfEndCause)) {
            _tmpEndCause = null;
          } else {
            _tmpEndCause = _cursor.getInt(_cursorIndexOfEndCause);
          }
          final String _tmpInsType;
          if (_cursor.isNull(_cursorIndexOfInsType)) {
            _tmpInsType = null;
          } else {
            _tmpInsType = _cursor.getString(_cursorIndexOfInsType);
          }
          final boolean _tmpIsPrivate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp != 0;
          final long _tmpTotalLength;
          _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final int _tmpDownloadProgress;
          _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
          final long _tmpDownloadedBytes;
          _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
          final boolean _tmpIsVideo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
          _tmpIsVideo = _tmp_1 != 0;
          _item_1 = new InsMediaItem(_tmpId,_tmpTaskId,_tmpInsItemId,_tmpUsername,_tmpOwnerId,_tmpDownloadUrl,_tmpDownloadLocalPath,_tmpEndCause,_tmpInsType,_tmpIsPrivate,_tmpTotalLength,_tmpCreatedAt,_tmpUpdatedAt,_tmpDownloadProgress,_tmpDownloadStatus,_tmpDownloadedBytes,_tmpDuration,_tmpDisplayUrl,_tmpDisplayFilePath,_tmpVideoUrl,_tmpVideoFilePath,_tmpIsVideo);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
