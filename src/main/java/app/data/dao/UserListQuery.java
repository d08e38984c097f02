/*
 * The callable that Room's Flow invokes each time ig_users changes. It runs the query prepared by
 * UserDaoImpl inside a transaction on the DAO's database and maps every cursor row to an InsUser,
 * keeping the query's order. The same RoomSQLiteQuery is reused on every run and released only in
 * finalize, so nothing else may release it while the Flow can still call this object.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.InsUser;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class UserListQuery implements Callable<List<InsUser>> {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UserListQuery(UserDaoImpl userDaoImpl, RoomSQLiteQuery query) {
        this.dao = userDaoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<InsUser> call() {
        RoomDatabase db = this.dao.database;
        // Gives each run a consistent read of the table while the rows are being mapped.
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, this.query, false, null);
            try {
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
                // Sized to the cursor's row count. An empty table yields an empty list, never
                // null.
                ArrayList<InsUser> users = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so this loop visits each row exactly
                // once.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    long taskId = cursor.getLong(taskIdColumn);
                    // Text columns may be NULL and are checked before reading. Numeric columns
                    // read NULL as 0.
                    String profilePicUrl = cursor.isNull(profilePicUrlColumn) ? null : cursor.getString(profilePicUrlColumn);
                    String profilePicPath = cursor.isNull(profilePicPathColumn) ? null : cursor.getString(profilePicPathColumn);
                    int progress = cursor.getInt(progressColumn);
                    String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                    String ownerId = cursor.isNull(ownerIdColumn) ? null : cursor.getString(ownerIdColumn);
                    String fullName = cursor.isNull(fullNameColumn) ? null : cursor.getString(fullNameColumn);
                    String desc = cursor.isNull(descColumn) ? null : cursor.getString(descColumn);
                    // Any non-zero stored value counts as private.
                    boolean isPrivate = cursor.getInt(isPrivateColumn) != 0;
                    long createdAt = cursor.getLong(createdAtColumn);
                    long updatedAt = cursor.getLong(updatedAtColumn);
                    users.add(new InsUser(id, taskId, profilePicUrl, profilePicPath, progress, username, ownerId, fullName, desc, isPrivate, createdAt, updatedAt));
                }
                // Marked successful only after every row is mapped, so an exception while reading
                // leaves the transaction to roll back.
                db.setTransactionSuccessful();
                return users;
            } finally {
                // The cursor is closed before the transaction ends, matching the nesting of the
                // two try blocks.
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
