package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import sql.WriteAdapter;

import sqlite.Statement;

public final class FensaDexUpdateAdapter extends WriteAdapter {

    public FensaDexUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // sql.WriteAdapter
    public final String createQuery() {
        // OR ABORT: a constraint conflict aborts this statement without replacing any other row.
        return "UPDATE OR ABORT `detect_limit` SET `timeTag` = ?,`effectTime` = ? WHERE `timeTag` = ?";
    }

    @Override // sql.WriteAdapter
    public final void bind(Statement statement, Object obj) {
        FensaDex fensaDex = (FensaDex) obj;
        String timeTag = fensaDex.timeTag;
        if (timeTag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(timeTag, 1);
        }
        // Binding order must follow the placeholders: new timeTag, effectTime, then the WHERE
        // timeTag.
        statement.bindInt(2, fensaDex.effectTime);
        // The same timeTag fills the WHERE clause, so this can only rewrite effectTime.
        String whereTimeTag = fensaDex.timeTag;
        if (whereTimeTag == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(whereTimeTag, 3);
        }
    }
}
