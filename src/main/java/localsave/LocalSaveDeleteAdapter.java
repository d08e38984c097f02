package localsave;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class LocalSaveDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public LocalSaveDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Only the timestamp is bound, so rows are deleted by timestamp alone.
        statement.bindLong(1, ((LocalSaveEntity) item).timestamp);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `sp_local_save` WHERE `timestamp` = ?";
    }
}
