package app.data;

import app.data.dao.InsMediaItemDao;
import app.data.dao.MediaDao;
import app.data.model.InsMedia;
import app.data.model.InsMediaItem;
import app.data.model.InsMediaWithItems;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Media posts and their items as the screens use them. mediaFlow sends the whole list, each media
 * with its user and items, again after every change.
 */
public final class MediaRepository {
    public final MediaDao mediaDao;
    public final InsMediaItemDao itemDao;
    public final Flow<List<InsMediaWithItems>> mediaFlow;

    public MediaRepository(MediaDao mediaDao, InsMediaItemDao itemDao) {
        this.mediaDao = mediaDao;
        this.itemDao = itemDao;
        this.mediaFlow = mediaDao.observeMediasWithItems();
    }

    /**
     * Returns the new row id.
     */
    public final long insertMedia(InsMedia media) {
        return this.mediaDao.insertMedia(media);
    }

    public final long insertItem(InsMediaItem item) {
        return this.itemDao.insertAndReturnId(item);
    }

    public final InsMediaWithItems getMediaWithItems(long mediaId) {
        return this.mediaDao.getMediaWithItems(mediaId);
    }

    public final InsMedia findBySourceUrl(String sourceUrl) {
        return this.mediaDao.queryBySourceUrl(sourceUrl);
    }
}
