/*
 * Counts ins_medias rows by running the held statement on the DAO's database and reading the first
 * column of the first row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * The query body behind InsMediaDao.observeCount: the number of ins_medias rows.
 */
public final class ObserveMediaCountCallable implements Callable<Integer> {
    public final InsMediaDao dao;
    public final RoomSQLiteQuery statement;

    public ObserveMediaCountCallable(InsMediaDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // An empty cursor gives 0. The finally block closes the cursor on both paths,
            // including when getInt throws.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.statement.release();
    }
}
