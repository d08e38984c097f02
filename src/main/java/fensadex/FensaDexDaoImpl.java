package fensadex;

import android.database.Cursor;

import com.google.android.gms.internal.ads.y31;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import sql.BoundQuery;
import sql.Database;

import util.CursorUtils;

public final class FensaDexDaoImpl implements FensaDexDao {
    public final Database __db;
    public final FensaDexInsertAdapter __insertionAdapterOfFensaDex;

    public FensaDexDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFensaDex = new FensaDexInsertAdapter(__db);
        new FensaDexDeleteAdapter(__db);
        new FensaDexUpdateAdapter(__db);
    }

    @Override
    public final void insert(FensaDex fensaDex) {
        // Access is checked before the transaction opens.
        this.__db.checkAccess();
        this.__db.beginTransaction();
        try {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so an
            // exception here leaves no row.
            this.__insertionAdapterOfFensaDex.insert(fensaDex);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final FensaDex findByTimeTag(String timeTag) {
        FensaDex fensaDex;
        // SQLite table names are case-insensitive, so DETECT_LIMIT is the detect_limit table.
        BoundQuery query = BoundQuery.create("SELECT * FROM DETECT_LIMIT WHERE timeTag=?", 1);
        query.bindString(timeTag, 1);
        this.__db.checkAccess();
        this.__db.beginTransaction();
        try {
            Cursor cursor = y31.e(this.__db, query, false);
            try {
                int timeTagIndex = CursorUtils.columnIndex(cursor, "timeTag");
                int effectTimeIndex = CursorUtils.columnIndex(cursor, "effectTime");
                // Only the first matching row is read; an empty result returns null.
                if (cursor.moveToFirst()) {
                    fensaDex = new FensaDex(cursor.isNull(timeTagIndex) ? null : cursor.getString(timeTagIndex), cursor.getInt(effectTimeIndex));
                } else {
                    fensaDex = null;
                }
                this.__db.setTransactionSuccessful();
                return fensaDex;
            } finally {
                // Cursor and query are released before the transaction ends, whether or not
                // reading failed.
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
