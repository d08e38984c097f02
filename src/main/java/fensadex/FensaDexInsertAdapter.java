package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import sql.InsertAdapter;

import sqlite.Statement;

public final class FensaDexInsertAdapter extends InsertAdapter {

    public FensaDexInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // sql.InsertAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key get replaced instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `detect_limit` (`timeTag`,`effectTime`) VALUES (?,?)";
    }

    @Override // sql.InsertAdapter
    public final void bind(Statement statement, Object obj) {
        FensaDex fensaDex = (FensaDex) obj;
        // Placeholders are 1-based; bindString takes (value, index) while bindInt takes (index,
        // value).
        String timeTag = fensaDex.timeTag;
        if (timeTag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(timeTag, 1);
        }
        statement.bindInt(2, fensaDex.effectTime);
    }
}
