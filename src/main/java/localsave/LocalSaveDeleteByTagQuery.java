package localsave;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.b0_2;

/**
 * Removes every row with the given timeTag and type. They bind to parameters 1 and 2 in that
 * order.
 */
public final class LocalSaveDeleteByTagQuery extends b0_2 {
    public LocalSaveDeleteByTagQuery(AppDatabase database) {
        super(database);
    }

    @Override // y1.b0_2
    public final String b() {
        return "DELETE FROM sp_local_save WHERE timeTag=? AND type=?";
    }
}
