/*
 * Deletes the ins_medias row whose id equals the entity's mediaId and ignores every other field of
 * the InsMedia; an id with no row deletes nothing. InsMediaDao.delete runs it inside a
 * transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.model.InsMedia;

import androidx.room.RoomDatabase;

public final class InsMediaDeleteStatement extends EntityDeletionOrUpdateAdapter {
  public InsMediaDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `ins_medias` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final InsMedia entity = (InsMedia) o;
    statement.bindLong(1, entity.mediaId);
  }
}
