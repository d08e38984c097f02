package localsave;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Binds one entity to the update statement. Indexes 1 to 5 follow the SET list, and index 6 is the
 * WHERE key.
 */
public final class LocalSaveUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public LocalSaveUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LocalSaveEntity localSaveEntity = (LocalSaveEntity) item;
        statement.bindLong(1, localSaveEntity.timestamp);
        String timeTag = localSaveEntity.timeTag;
        if (timeTag == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, timeTag);
        }
        String type = localSaveEntity.type;
        if (type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, type);
        }
        statement.bindLong(4, localSaveEntity.showVipEffectCount);
        statement.bindLong(5, localSaveEntity.showAdWhenParsing);
        // The WHERE key is the entity's own timestamp, and SET writes that same value, so an
        // update never moves a row to another timestamp.
        statement.bindLong(6, localSaveEntity.timestamp);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        return "UPDATE OR ABORT `sp_local_save` SET `timestamp` = ?,`timeTag` = ?,`type` = ?,`showVipEffectCount` = ?,`showAdWhenParsing` = ? WHERE `timestamp` = ?";
    }
}
