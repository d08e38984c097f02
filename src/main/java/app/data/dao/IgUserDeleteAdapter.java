package app.data.dao;

import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

/**
 * Deletes the ig_users row whose id equals userId; every other field is ignored.
 */
public final class IgUserDeleteAdapter extends y1.e_2 {
    public IgUserDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `ig_users` WHERE `id` = ?";
    }

    @Override
    public final void d(e2.f_2 statement, Object o) {
        statement.A(1, ((InsUser) o).userId);
    }
}
