/*
 * Holds a reusable shared statement that deletes the review_tag_table rows whose timeTag equals a
 * single bound value.
 */
package app.data.review;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ReviewTagDeleteAllQuery extends SharedSQLiteStatement {

  public ReviewTagDeleteAllQuery(AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The caller binds the tag at parameter index 1 before running the statement.
    return "DELETE FROM review_tag_table WHERE timeTag=?";
  }
}
