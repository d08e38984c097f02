package localsave;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row with the given timeTag and type. They bind to parameters 1 and 2 in that
 * order.
 */
public final class LocalSaveDeleteByTagQuery extends SharedSQLiteStatement {
    public LocalSaveDeleteByTagQuery(AppDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM sp_local_save WHERE timeTag=? AND type=?";
    }
}
