/*
 * Reads and writes detect_limit rows on a Room database. insert goes through the insertion
 * adapter, and findByTimeTag runs a parameterised SELECT and maps the first row to a FensaDex.
 * Both methods first assert that no suspending transaction is open, then do their work inside a
 * transaction.
 */
package fensadex;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;

public final class FensaDexDaoImpl implements FensaDexDao {
    public final RoomDatabase __db;
    public final FensaDexInsertAdapter __insertionAdapterOfFensaDex;

    public FensaDexDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFensaDex = new FensaDexInsertAdapter(__db);
        new FensaDexDeleteAdapter(__db);
        new FensaDexUpdateAdapter(__db);
    }

    @Override
    public final void insert(FensaDex fensaDex) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert statement uses OR REPLACE, so a row that conflicts on a unique key is
            // overwritten rather than failing.
            this.__insertionAdapterOfFensaDex.insert(fensaDex);
            this.__db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, for example because the insert threw,
            // ending the transaction here rolls it back.
            this.__db.endTransaction();
        }
    }

    @Override
    public final FensaDex findByTimeTag(String timeTag) {
        FensaDex fensaDex;
        // The query is taken from Room's pool with one argument slot and must be released once it
        // has been used.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DETECT_LIMIT WHERE timeTag=?", 1);
        query.bindString(1, timeTag);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false, null);
            try {
                int timeTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeTag");
                int effectTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectTime");
                // Only the first matching row is read, and no match returns null.
                if (cursor.moveToFirst()) {
                    // A NULL timeTag column maps to a null field instead of calling getString.
                    fensaDex = new FensaDex(cursor.isNull(timeTagIndex) ? null : cursor.getString(timeTagIndex), cursor.getInt(effectTimeIndex));
                } else {
                    fensaDex = null;
                }
                this.__db.setTransactionSuccessful();
                return fensaDex;
            } finally {
                // The cursor is closed and the query returned to the pool before the transaction
                // ends, on both success and failure.
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
