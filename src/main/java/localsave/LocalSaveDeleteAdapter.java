package localsave;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.e_2;

public final class LocalSaveDeleteAdapter extends e_2 {
    public LocalSaveDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override // y1.e_2
    public final void d(e2.f_2 statement, Object item) {
        // Only the timestamp is bound, so rows are deleted by timestamp alone.
        statement.A(1, ((LocalSaveEntity) item).timestamp);
    }

    @Override // y1.e_2
    public final String b() {
        return "DELETE FROM `sp_local_save` WHERE `timestamp` = ?";
    }
}
