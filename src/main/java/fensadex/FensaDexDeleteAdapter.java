package fensadex;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import sql.WriteAdapter;

import sqlite.Statement;

public final class FensaDexDeleteAdapter extends WriteAdapter {

    public FensaDexDeleteAdapter(AppDatabase database) {
        super(database);
    }

    @Override // sql.WriteAdapter
    public final String createQuery() {
        // Matches on timeTag only, so effectTime plays no part in which row goes.
        return "DELETE FROM `detect_limit` WHERE `timeTag` = ?";
    }

    @Override // sql.WriteAdapter
    public final void bind(Statement statement, Object obj) {
        // A null timeTag is bound as NULL, and SQL "= NULL" matches no row.
        FensaDex fensaDex = (FensaDex) obj;
        String timeTag = fensaDex.timeTag;
        if (timeTag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(timeTag, 1);
        }
    }
}
