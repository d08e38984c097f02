package app.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.data.model.InsMediaWithItems;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query body behind InsMediaDao.observeMediasWithItems: every media with its user and items,
 * read again on each change of the three tables.
 */
public final class ObserveMediasWithItemsCallable implements Callable<List<InsMediaWithItems>> {
    public final InsMediaDao dao;
    public final RoomSQLiteQuery statement;

    public ObserveMediasWithItemsCallable(InsMediaDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<InsMediaWithItems> call() {
        // Same SQL as getAllMedias, which also loads the related rows.
        return this.dao.getAllMedias();
    }

    @Override
    protected final void finalize() {
        this.statement.release();
    }
}
