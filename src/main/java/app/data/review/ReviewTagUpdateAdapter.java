/*
 * Supplies Room with an UPDATE that overwrites every column of the review_tag_table row whose
 * timeTag matches the entity's own.
 */
package app.data.review;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

// Updating adapter
public final class ReviewTagUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public ReviewTagUpdateAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo its changes, instead of
    // replacing or skipping rows.
    return "UPDATE OR ABORT `review_tag_table` SET `timeTag` = ?,`haveShowSpecialReview` = ?,`rateCount` = ?,`maxShowReviewCount` = ?,`todayShowReviewCount` = ?,`todayDownloadCount` = ? WHERE `timeTag` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object obj) {
    ReviewTag value = (ReviewTag) obj;
    // Parameters 1 to 6 are the new column values, in the order of the SET list.
    if (value.timeTag == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.timeTag);
    }
    final int _tmp = value.haveShowSpecialReview ? 1 : 0;
    stmt.bindLong(2, _tmp);
    stmt.bindLong(3, value.rateCount);
    stmt.bindLong(4, value.maxShowReviewCount);
    stmt.bindLong(5, value.todayShowReviewCount);
    stmt.bindLong(6, value.todayDownloadCount);
    // Parameter 7 is the WHERE key and uses the same timeTag as parameter 1, so an update cannot
    // rename a row's tag; a null tag matches no row.
    if (value.timeTag == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.timeTag);
    }
  }
}
