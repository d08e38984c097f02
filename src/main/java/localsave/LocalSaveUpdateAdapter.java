package localsave;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.e_2;

/**
 * Binds one entity to the update statement. Indexes 1 to 5 follow the SET list, and index 6 is the
 * WHERE key.
 */
public final class LocalSaveUpdateAdapter extends e_2 {
    public LocalSaveUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override // y1.e_2
    public final void d(e2.f_2 statement, Object item) {
        LocalSaveEntity localSaveEntity = (LocalSaveEntity) item;
        statement.A(1, localSaveEntity.timestamp);
        String timeTag = localSaveEntity.timeTag;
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
        // The WHERE key is the entity's own timestamp, and SET writes that same value, so an
        // update never moves a row to another timestamp.
        statement.A(6, localSaveEntity.timestamp);
    }

    @Override // y1.e_2
    public final String b() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        return "UPDATE OR ABORT `sp_local_save` SET `timestamp` = ?,`timeTag` = ?,`type` = ?,`showVipEffectCount` = ?,`showAdWhenParsing` = ? WHERE `timestamp` = ?";
    }
}
