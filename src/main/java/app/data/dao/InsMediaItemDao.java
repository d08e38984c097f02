/*
 * Declares the item-table operations. insertAndReturnId gives the id that
 * MediaRepository.insertItem returns to its callers.
 */
package app.data.dao;

import app.data.model.InsMediaItem;

import java.util.ArrayList;

/**
 * Reads and writes ins_media_items rows; InsMediaItemDaoImpl implements it.
 */
public interface InsMediaItemDao {

    void update(InsMediaItem item);

    long insertAndReturnId(InsMediaItem item);

    void delete(InsMediaItem item);

    InsMediaItem getById(long id);

    ArrayList<InsMediaItem> getAll();

    int updateAll(ArrayList items);
}
