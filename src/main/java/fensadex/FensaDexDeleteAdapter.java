/*
 * Binds a FensaDex to a statement that deletes the detect_limit row carrying its time tag. A null
 * tag is bound as SQL NULL, and since "= NULL" never matches, such a delete removes no row.
 */
package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FensaDexDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public FensaDexDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override // sql.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `detect_limit` WHERE `timeTag` = ?";
    }

    @Override // sql.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FensaDex fensaDex = (FensaDex) obj;
        String timeTag = fensaDex.timeTag;
        if (timeTag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, timeTag);
        }
    }
}
