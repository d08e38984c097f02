/*
 * Binds a FensaDex to an UPDATE OR ABORT on detect_limit, which aborts the statement on a
 * constraint conflict.
 */
package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FensaDexUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public FensaDexUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // sql.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `detect_limit` SET `timeTag` = ?,`effectTime` = ? WHERE `timeTag` = ?";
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
        statement.bindLong(2, fensaDex.effectTime);
        // The same tag fills both the SET and WHERE slots, so the tag itself stays unchanged and
        // only effectTime takes a new value. A null tag matches no row.
        String whereTimeTag = fensaDex.timeTag;
        if (whereTimeTag == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, whereTimeTag);
        }
    }
}
