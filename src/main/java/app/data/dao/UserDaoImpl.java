/*
 * Stores and reads Instagram user rows in the ig_users table through Room. insert adds one user
 * inside a transaction and returns its row id. getAll returns a Flow of every user, newest
 * updated_at first, and re-runs its query when the table changes; UserListQuery runs that query
 * using the shared database field. getByUsername reads a single row synchronously and maps its
 * columns into InsUser in the same order UserListQuery uses.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import java.util.List;

import app.data.model.InsUser;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements IgUserDao {
    /**
     * UserListQuery reads this field to open its own transaction each time the Flow re-queries.
     */
    public final RoomDatabase database;
    public final IgUserInsertAdapter insertAdapter;

    public UserDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new IgUserInsertAdapter(appDatabase);
        new IgUserDeleteAdapter(appDatabase);
        new IgUserUpdateAdapter(appDatabase);
    }

    @Override
    public final long insert(InsUser insUser) {
        RoomDatabase db = this.database;
        // Throws IllegalStateException if called from inside a suspending Room transaction,
        // because this method blocks the calling thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The transaction is marked successful only after the insert returns, so an exception
            // here leaves it unmarked and endTransaction rolls it back.
            long id = this.insertAdapter.insertAndReturnId(insUser);
            db.setTransactionSuccessful();
            return id;
        } finally {
            // Runs on every path, including a thrown insert, so the transaction never stays open.
            db.endTransaction();
        }
    }

    @Override
    public final Flow<List<InsUser>> getAll() {
        String[] tables;
        // The query has no bind arguments. From here on UserListQuery owns it and releases it when
        // finalized, so it is not released in this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ig_users ORDER BY updated_at DESC", 0);
        RoomDatabase db = this.database;
        UserListQuery userListQuery = new UserListQuery(this, query);
        tables = new String[]{"ig_users"};
        // true makes each run of the callable happen inside a transaction. The table list lets
        // Room's invalidation tracker re-run the query and emit a fresh list after any write to
        // ig_users.
        return CoroutinesRoom.createFlow(db, true, tables, userListQuery);
    }

    @Override
    public final InsUser getByUsername(String username) {
        InsUser insUser;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ig_users WHERE username = ? LIMIT 1", 1);
        // Bind indices start at 1. A null username binds SQL NULL, and username = NULL never
        // matches, so the lookup then returns null.
        if (username == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, username);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread, and false means the cursor is not copied into
        // memory first.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Columns are looked up by name, so if any of these columns is missing,
            // IllegalArgumentException is thrown before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
            int profilePicUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int profilePicPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_path");
            int progressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_download_progress");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int ownerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "owner_id");
            int fullNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int isPrivateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            // LIMIT 1 allows at most one row. No match leaves the result null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idColumn);
                long taskId = cursor.getLong(taskIdColumn);
                // Nullable text columns are checked with isNull first. Numeric columns are read
                // directly, so a NULL there reads as 0.
                String profilePicUrl = cursor.isNull(profilePicUrlColumn) ? null : cursor.getString(profilePicUrlColumn);
                String profilePicPath = cursor.isNull(profilePicPathColumn) ? null : cursor.getString(profilePicPathColumn);
                int progress = cursor.getInt(progressColumn);
                String name = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String ownerId = cursor.isNull(ownerIdColumn) ? null : cursor.getString(ownerIdColumn);
                String fullName = cursor.isNull(fullNameColumn) ? null : cursor.getString(fullNameColumn);
                String desc = cursor.isNull(descColumn) ? null : cursor.getString(descColumn);
                // The boolean is stored as an integer, and any non-zero value is true, e.g. 1
                // gives true and 0 gives false.
                boolean isPrivate = cursor.getInt(isPrivateColumn) != 0;
                long createdAt = cursor.getLong(createdAtColumn);
                long updatedAt = cursor.getLong(updatedAtColumn);
                insUser = new InsUser(id, taskId, profilePicUrl, profilePicPath, progress, name, ownerId, fullName, desc, isPrivate, createdAt, updatedAt);
            } else {
                insUser = null;
            }
            return insUser;
        } finally {
            // The cursor is closed and the query returned to Room's pool on every path, including
            // when a column lookup throws.
            cursor.close();
            query.release();
        }
    }
}
