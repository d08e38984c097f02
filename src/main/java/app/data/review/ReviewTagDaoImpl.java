/*
 * Reads and writes ReviewTag rows in review_tag_table through a Room database. Each of the two
 * lookups acquires a pooled query and runs it inside its own transaction. It maps the first cursor
 * row's six columns into a ReviewTag, or returns null when no row matches, and frees the cursor
 * and query before ending the transaction. Inserts go through the insert adapter built in the
 * constructor and are also wrapped in a transaction. Each method first calls
 * assertNotSuspendingTransaction before beginning its own transaction.
 */
package app.data.review;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ReviewTagDaoImpl implements ReviewTagDao {

    /**
     * Shared by all three methods: queries run against it, and it owns the transaction that each
     * method begins and ends.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor over the same database, so its INSERT statement is reused
     * across insert calls.
     */
    public final ReviewTagInsertAdapter insertAdapter;

    public ReviewTagDaoImpl(AppDatabase database) {
        this.database = database;
        insertAdapter = new ReviewTagInsertAdapter(database);
        new ReviewTagDeleteAdapter(database);
        new ReviewTagUpdateAdapter(database);
        new ReviewTagDeleteAllQuery(database);
    }

    @Override
    public final ReviewTag findByTimeTag(String timeTag) {
        // Matches on exact string equality, and the tag is passed as a bound parameter rather than
        // pasted into the SQL text.
        final String sql = "SELECT * FROM review_tag_table WHERE timeTag=?";
        // The second argument is the number of placeholders, here one; the acquired query must be
        // released afterwards, which the inner finally does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // SQLite parameters are numbered from 1, so the only placeholder is index 1.
        int _argIndex = 1;
        statement.bindString(_argIndex, timeTag);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        // database.setTransactionSuccessful() is reached only after the row is read, while database.endTransaction() in this finally
        // runs even if the query throws.
        try {
            final Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                // Indices are looked up by column name, so the table's column order does not
                // matter; a missing column throws before any row is read.
                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "timeTag");
                final int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "haveShowSpecialReview");
                final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");
                final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "maxShowReviewCount");
                final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "todayShowReviewCount");
                final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "todayDownloadCount");
                final ReviewTag _result;
                // Only the first row is read, and with no matching row the method returns null
                // rather than throwing.
                if (cursor.moveToFirst()) {
                    final String _tmpTimeTag;
                    // A NULL timeTag column becomes a null field instead of being read as a
                    // string.
                    if (cursor.isNull(columnIndexOrThrow)) {
                        _tmpTimeTag = null;
                    } else {
                        _tmpTimeTag = cursor.getString(columnIndexOrThrow);
                    }
                    final boolean haveShowSpecialReviewTemp;
                    // The flag is stored as an integer: 0 becomes false and any other value, such
                    // as 1, becomes true.
                    haveShowSpecialReviewTemp = cursor.getInt(columnIndexOrThrow1) != 0;
                    final int _tmpRateCount;
                    _tmpRateCount = cursor.getInt(columnIndexOrThrow2);
                    final int _tmpMaxShowReviewCount;
                    _tmpMaxShowReviewCount = cursor.getInt(columnIndexOrThrow3);
                    final int _tmpTodayShowReviewCount;
                    _tmpTodayShowReviewCount = cursor.getInt(columnIndexOrThrow4);
                    final int _tmpTodayDownloadCount;
                    _tmpTodayDownloadCount = cursor.getInt(columnIndexOrThrow5);
                    // The constructor takes the four counts first and the tag and flag last, which
                    // is not the order the columns are read above.
                    _result = new ReviewTag(_tmpRateCount, _tmpMaxShowReviewCount, _tmpTodayShowReviewCount, _tmpTodayDownloadCount, _tmpTimeTag, haveShowSpecialReviewTemp);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released, so the query goes back to
                // Room's pool only after its results are no longer in use.
                cursor.close();
                statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ReviewTag findByRateCountFive() {
        // The value 5 is written into the SQL itself, so nothing is bound and acquire is given a
        // placeholder count of 0.
        final String sql = "SELECT * FROM review_tag_table WHERE rateCount=5";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            final Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "timeTag");
                final int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "haveShowSpecialReview");
                final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");
                final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "maxShowReviewCount");
                final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "todayShowReviewCount");
                final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "todayDownloadCount");
                final ReviewTag _result;
                // There is no ORDER BY, so if several rows have rateCount 5, SQLite decides which
                // one comes first, and only that one is returned.
                if (cursor.moveToFirst()) {
                    final String _tmpTimeTag;
                    if (cursor.isNull(columnIndexOrThrow)) {
                        _tmpTimeTag = null;
                    } else {
                        _tmpTimeTag = cursor.getString(columnIndexOrThrow);
                    }
                    final boolean _tmpHaveShowSpecialReview;
                    _tmpHaveShowSpecialReview = cursor.getInt(columnIndexOrThrow1) != 0;
                    final int _tmpRateCount;
                    _tmpRateCount = cursor.getInt(columnIndexOrThrow2);
                    final int _tmpMaxShowReviewCount;
                    _tmpMaxShowReviewCount = cursor.getInt(columnIndexOrThrow3);
                    final int _tmpTodayShowReviewCount;
                    _tmpTodayShowReviewCount = cursor.getInt(columnIndexOrThrow4);
                    final int _tmpTodayDownloadCount;
                    _tmpTodayDownloadCount = cursor.getInt(columnIndexOrThrow5);
                    _result = new ReviewTag(_tmpRateCount, _tmpMaxShowReviewCount, _tmpTodayShowReviewCount, _tmpTodayDownloadCount, _tmpTimeTag, _tmpHaveShowSpecialReview);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(ReviewTag reviewTag) {
        // database.setTransactionSuccessful() runs only if the insert returns without throwing. database.endTransaction() runs either
        // way.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds the entity's six fields and runs its INSERT OR REPLACE statement
            // within this transaction.
            insertAdapter.insert(reviewTag);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
