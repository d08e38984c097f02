/*
 * Builds the bare media list from getAllMedias, dropping each entry's user and items. It releases
 * its query statement only when the object is finalized.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.data.model.InsMedia;
import app.data.model.InsMediaWithItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query body behind InsMediaDao.observeAllMedias: the bare media rows, newest update first.
 */
public final class ObserveAllMediasCallable implements Callable<List<InsMedia>> {
    public final InsMediaDao dao;
    public final RoomSQLiteQuery statement;

    public ObserveAllMediasCallable(InsMediaDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<InsMedia> call() {
        ArrayList<InsMedia> medias = new ArrayList<>();
        // The order is whatever getAllMedias returns, and an empty table gives an empty list.
        for (InsMediaWithItems mediaWithItems : this.dao.getAllMedias()) {
            medias.add(mediaWithItems.media);
        }
        return medias;
    }

    @Override
    protected final void finalize() {
        // Returns the statement to Room when the garbage collector finalizes this callable, so
        // when that happens is not fixed.
        this.statement.release();
    }
}
