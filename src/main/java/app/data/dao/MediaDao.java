/*
 * Declares the media-table operations as one-shot reads and writes plus Flow variants for
 * observing. MediaRepository takes observeMediasWithItems once at construction and passes the
 * others straight through.
 */
package app.data.dao;

import app.data.model.InsMedia;
import app.data.model.InsMediaWithItems;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes ins_medias rows; InsMediaDao implements it.
 */
public interface MediaDao {

    long insertMedia(InsMedia media);

    void delete(InsMedia media);

    int updateMedias(ArrayList<InsMedia> medias);

    InsMediaWithItems getMediaWithItems(long mediaId);

    ArrayList<InsMediaWithItems> getAllMedias();

    Flow<List<InsMedia>> observeAllMedias();

    Flow<List<InsMediaWithItems>> observeMediasWithItems();

    Flow<Integer> observeCount();

    InsMedia queryBySourceUrl(String sourceUrl);
}
