/*
 * Supplies Room with the statement and bindings that write a whole ReviewTag into
 * review_tag_table. Room binds each entity through bind before executing the shared statement.
 */
package app.data.review;

import androidx.sqlite.db.SupportSQLiteStatement;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

// Inserting adapter
public final class ReviewTagInsertAdapter extends EntityInsertionAdapter {

  public ReviewTagInsertAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that conflicts on a unique key is deleted and replaced by this one
    // instead of causing an error.
    return "INSERT OR REPLACE INTO `review_tag_table` (`timeTag`,`haveShowSpecialReview`,`rateCount`,`maxShowReviewCount`,`todayShowReviewCount`,`todayDownloadCount`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object obj) {
    // Bind indices 1 to 6 follow the column list in the INSERT exactly, so reordering either one
    // requires changing the other.
    ReviewTag value = (ReviewTag) obj;
    if (value.timeTag == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.timeTag);
    }
    // The boolean is stored as 1 or 0, which is how the DAO's readers decode it (nonzero means
    // true).
    final int _tmp = value.haveShowSpecialReview ? 1 : 0;
    stmt.bindLong(2, _tmp);
    stmt.bindLong(3, value.rateCount);
    stmt.bindLong(4, value.maxShowReviewCount);
    stmt.bindLong(5, value.todayShowReviewCount);
    stmt.bindLong(6, value.todayDownloadCount);
  }
}
