/*
 * Supplies Room with a DELETE statement for review_tag_table that matches one row by timeTag,
 * taking the key from the ReviewTag passed to bind.
 */
package app.data.review;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

// Deleting adapter
public final class ReviewTagDeleteAdapter extends EntityDeletionOrUpdateAdapter {

  public ReviewTagDeleteAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `review_tag_table` WHERE `timeTag` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object obj) {
    ReviewTag value = (ReviewTag) obj;
    // A null tag binds NULL, and because `timeTag = NULL` is never true in SQL, such a delete
    // removes no row.
    if (value.timeTag == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.timeTag);
    }
  }
}
