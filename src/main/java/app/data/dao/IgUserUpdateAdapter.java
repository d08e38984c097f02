/*
 * Rewrites every column of an existing ig_users row from an InsUser, finding the row by the
 * entity's own userId. createQuery and bind must stay aligned: thirteen positions, the first
 * twelve in SET order and the last for the WHERE clause.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

public final class IgUserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public IgUserUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception and undo its
        // change. An id with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `ig_users` SET `id` = ?,`task_id` = ?,`profile_pic_url` = ?,`profile_pic_path` = ?,`avatar_download_progress` = ?,`username` = ?,`owner_id` = ?,`full_name` = ?,`desc` = ?,`is_private` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        InsUser entity = (InsUser) o;
        // userId is bound both here and at position 13, so `id` is set to the same value it is
        // matched on and the row's key never moves.
        statement.bindLong(1, entity.userId);
        statement.bindLong(2, entity.taskId);
        if (entity.profilePicUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.profilePicUrl);
        }
        if (entity.profilePicPath == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.profilePicPath);
        }
        statement.bindLong(5, entity.downloadProgress);
        if (entity.username == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.username);
        }
        if (entity.ownerId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.ownerId);
        }
        if (entity.fullName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.fullName);
        }
        if (entity.desc == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.desc);
        }
        final int _tmp;
        // true becomes 1 and false becomes 0; no other value is written.
        _tmp = entity.isPrivate ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.createdAt);
        statement.bindLong(12, entity.updatedAt);
        statement.bindLong(13, entity.userId);
    }
}
