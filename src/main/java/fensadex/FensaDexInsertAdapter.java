/*
 * Binds a FensaDex's time tag and effect time to an INSERT OR REPLACE into detect_limit, so a row
 * that conflicts on a unique key is replaced. A null tag is bound as SQL NULL.
 */
package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FensaDexInsertAdapter extends EntityInsertionAdapter {

    public FensaDexInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // sql.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `detect_limit` (`timeTag`,`effectTime`) VALUES (?,?)";
    }

    @Override // sql.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FensaDex fensaDex = (FensaDex) obj;
        String timeTag = fensaDex.timeTag;
        if (timeTag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, timeTag);
        }
        // The int effect time is widened to long for binding, with no loss of value.
        statement.bindLong(2, fensaDex.effectTime);
    }
}
