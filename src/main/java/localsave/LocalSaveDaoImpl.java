package localsave;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class LocalSaveDaoImpl implements LocalSaveDao {
    public final RoomDatabase database;
    public final LocalSaveInsertAdapter insertAdapter;

    public LocalSaveDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new LocalSaveInsertAdapter(database);
        new LocalSaveDeleteAdapter(database);
        new LocalSaveUpdateAdapter(database);
        new LocalSaveDeleteByTagQuery(database);
    }

    @Override
    public final void insert(LocalSaveEntity localSaveEntity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(localSaveEntity);
            // setTransactionSuccessful() is reached only if the insert did not throw. endTransaction() runs in every case.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final LocalSaveEntity findByTagAndType(String timeTag, String type) {
        // The 2 is the placeholder count. timeTag binds to 1 and type to 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sp_local_save WHERE timeTag=? AND type=?", 2);
        query.bindString(1, timeTag);
        query.bindString(2, type);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // Columns are found by name, so the mapping does not depend on the column order of
                // SELECT *.
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int timeTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeTag");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int vipEffectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showVipEffectCount");
                int adWhenParsingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showAdWhenParsing");
                LocalSaveEntity localSaveEntity = null;
                String typeValue = null;
                // Only the first matching row is read. With no match, null is returned.
                if (cursor.moveToFirst()) {
                    long timestamp = cursor.getLong(timestampIndex);
                    // Nullable text columns are checked before reading, so a NULL stays null.
                    String timeTagValue = cursor.isNull(timeTagIndex) ? null : cursor.getString(timeTagIndex);
                    if (!cursor.isNull(typeIndex)) {
                        typeValue = cursor.getString(typeIndex);
                    }
                    localSaveEntity = new LocalSaveEntity(timestamp, timeTagValue, typeValue, cursor.getInt(vipEffectCountIndex), cursor.getInt(adWhenParsingIndex));
                }
                // setTransactionSuccessful() runs only after the cursor was read without error.
                db.setTransactionSuccessful();
                return localSaveEntity;
            } finally {
                // The cursor and the query are released before the outer endTransaction() runs.
                cursor.close();
                query.release();
            }
        } finally {
            db.endTransaction();
        }
    }
}
