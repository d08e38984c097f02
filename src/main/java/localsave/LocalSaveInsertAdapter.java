package localsave;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.f_2;

/**
 * Binds one entity to the insert statement. Indexes 1 to 5 must follow the column order in b().
 */
public final class LocalSaveInsertAdapter extends f_2 {
    public LocalSaveInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override // y1.f_2
    public final void d(e2.f_2 statement, Object item) {
        LocalSaveEntity localSaveEntity = (LocalSaveEntity) item;
        statement.A(1, localSaveEntity.timestamp);
        String timeTag = localSaveEntity.timeTag;
        // A null string is bound through a separate call from a non-null one, for both text
        // columns.
        if (timeTag == null) {
            statement.f0(2);
        } else {
            statement.H(timeTag, 2);
        }
        String type = localSaveEntity.type;
        if (type == null) {
            statement.f0(3);
        } else {
            statement.H(type, 3);
        }
        statement.A(4, localSaveEntity.showVipEffectCount);
        statement.A(5, localSaveEntity.showAdWhenParsing);
    }

    @Override // y1.f_2
    public final String b() {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `sp_local_save` (`timestamp`,`timeTag`,`type`,`showVipEffectCount`,`showAdWhenParsing`) VALUES (?,?,?,?,?)";
    }
}
