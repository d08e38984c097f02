/*
 * Deletes the ig_users row whose `id` equals the entity's userId. Room runs this once per entity,
 * and no other field takes part in the match.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

public final class IgUserDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public IgUserDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ig_users` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // An id that matches no row deletes nothing and counts as 0 affected rows, without an
        // error.
        statement.bindLong(1, ((InsUser) o).userId);
    }
}
