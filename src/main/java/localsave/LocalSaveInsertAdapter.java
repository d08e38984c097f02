package localsave;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

/**
 * Binds one entity to the insert statement. Indexes 1 to 5 must follow the column order in b().
 */
public final class LocalSaveInsertAdapter extends EntityInsertionAdapter {
    public LocalSaveInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LocalSaveEntity localSaveEntity = (LocalSaveEntity) item;
        statement.bindLong(1, localSaveEntity.timestamp);
        String timeTag = localSaveEntity.timeTag;
        // A null string is bound through a separate call from a non-null one, for both text
        // columns.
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
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `sp_local_save` (`timestamp`,`timeTag`,`type`,`showVipEffectCount`,`showAdWhenParsing`) VALUES (?,?,?,?,?)";
    }
}
