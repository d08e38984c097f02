/*
 * Implements the vip_limit lookup and upsert with Room's low-level helpers. The insertion adapter
 * is built once and binds a record's timeTag and startTime into its statement. Insert runs it
 * inside a transaction, and findByTimeTag maps the first matching row back to a DiscountRecord.
 */
package vipdiscount;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import discount.DiscountRecord;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

/**
 * Data access for vip_limit, written like the other DAO implementations of AppDatabase.
 */
public final class VipDiscountDaoImpl implements VipDiscountDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DiscountRecord> __insertionAdapterOfDiscountRecord;

    public VipDiscountDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDiscountRecord = new EntityInsertionAdapter<DiscountRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vip_limit` (`timeTag`,`startTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DiscountRecord record) {
                // A null timeTag is bound as SQL NULL rather than passed to bindString.
                if (record.timeTag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, record.timeTag);
                }
                statement.bindLong(2, record.startTime);
            }
        };
    }

    @Override
    public final void insert(DiscountRecord record) {
        // This is blocking work, and Room rejects the call from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDiscountRecord.insert(record);
            // If the insert throws, this line is skipped and endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final DiscountRecord findByTimeTag(String timeTag) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vip_limit WHERE timeTag=?", 1);
        // In SQL, timeTag = NULL matches no row, so a null tag always yields null.
        if (timeTag == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, timeTag);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int timeTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeTag");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            // Only the first matching row is read; an empty result gives null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DiscountRecord(cursor.isNull(timeTagIndex) ? null : cursor.getString(timeTagIndex), cursor.getLong(startTimeIndex));
        } finally {
            // The cursor is closed and the pooled query released whether mapping succeeds or
            // throws.
            cursor.close();
            query.release();
        }
    }
}
