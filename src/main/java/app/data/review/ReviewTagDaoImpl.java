package app.data.review;

import android.database.Cursor;

import com.google.android.gms.internal.ads.y31;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.x_2;
import y1.z_2;

/**
 * Reads and inserts review tag rows through the shared database.
 */
public final class ReviewTagDaoImpl implements ReviewTagDao {

    public final x_2 database;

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
        final String sql = "SELECT * FROM review_tag_table WHERE timeTag=?";
        final z_2 statement = z_2.e(sql, 1);
        int _argIndex = 1;
        statement.H(timeTag, _argIndex);
        x_2 database = this.database;
        database.b();
        database.c();

        // database.m() is reached only after the row is read, while database.j() in this finally
        // runs even if the query throws.
        try {
            final Cursor cursor = y31.e(database, statement, false);
            try {
                // Columns are found by name rather than position, so these reads do not depend on
                // the table's column order.
                final int columnIndexOrThrow = a2.a_2.d(cursor, "timeTag");
                final int columnIndexOrThrow1 = a2.a_2.d(cursor, "haveShowSpecialReview");
                final int columnIndexOrThrow2 = a2.a_2.d(cursor, "rateCount");
                final int columnIndexOrThrow3 = a2.a_2.d(cursor, "maxShowReviewCount");
                final int columnIndexOrThrow4 = a2.a_2.d(cursor, "todayShowReviewCount");
                final int columnIndexOrThrow5 = a2.a_2.d(cursor, "todayDownloadCount");
                final ReviewTag _result;
                // Only the first row is read. An empty result gives null.
                if (cursor.moveToFirst()) {
                    final String _tmpTimeTag;
                    if (cursor.isNull(columnIndexOrThrow)) {
                        _tmpTimeTag = null;
                    } else {
                        _tmpTimeTag = cursor.getString(columnIndexOrThrow);
                    }
                    final boolean haveShowSpecialReviewTemp;
                    // The flag is stored as an integer. Any non-zero value reads as true.
                    haveShowSpecialReviewTemp = cursor.getInt(columnIndexOrThrow1) != 0;
                    final int _tmpRateCount;
                    _tmpRateCount = cursor.getInt(columnIndexOrThrow2);
                    final int _tmpMaxShowReviewCount;
                    _tmpMaxShowReviewCount = cursor.getInt(columnIndexOrThrow3);
                    final int _tmpTodayShowReviewCount;
                    _tmpTodayShowReviewCount = cursor.getInt(columnIndexOrThrow4);
                    final int _tmpTodayDownloadCount;
                    _tmpTodayDownloadCount = cursor.getInt(columnIndexOrThrow5);
                    // Constructor order differs from the column order: the four counts first, then
                    // the time tag, then the flag.
                    _result = new ReviewTag(_tmpRateCount, _tmpMaxShowReviewCount, _tmpTodayShowReviewCount, _tmpTodayDownloadCount, _tmpTimeTag, haveShowSpecialReviewTemp);
                } else {
                    _result = null;
                }
                database.m();
                return _result;
            } finally {
                cursor.close();
                statement.k();
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final ReviewTag findByRateCountFive() {
        // Without ORDER BY, if several rows have a rate count of five, which one comes back first
        // is not fixed.
        final String sql = "SELECT * FROM review_tag_table WHERE rateCount=5";
        final z_2 statement = z_2.e(sql, 0);
        x_2 database = this.database;
        database.b();
        database.c();

        try {
            final Cursor cursor = y31.e(database, statement, false);
            try {
                final int columnIndexOrThrow = a2.a_2.d(cursor, "timeTag");
                final int columnIndexOrThrow1 = a2.a_2.d(cursor, "haveShowSpecialReview");
                final int columnIndexOrThrow2 = a2.a_2.d(cursor, "rateCount");
                final int columnIndexOrThrow3 = a2.a_2.d(cursor, "maxShowReviewCount");
                final int columnIndexOrThrow4 = a2.a_2.d(cursor, "todayShowReviewCount");
                final int columnIndexOrThrow5 = a2.a_2.d(cursor, "todayDownloadCount");
                final ReviewTag _result;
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
                database.m();
                return _result;
            } finally {
                cursor.close();
                statement.k();
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final void insert(ReviewTag reviewTag) {
        // database.m() runs only if the insert returns without throwing. database.j() runs either
        // way.
        x_2 database = this.database;
        database.b();
        database.c();
        try {
            insertAdapter.e(reviewTag);
            database.m();
        } finally {
            database.j();
        }
    }
}
