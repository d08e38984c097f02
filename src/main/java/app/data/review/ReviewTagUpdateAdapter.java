package app.data.review;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.e_2;

// Updating adapter
public final class ReviewTagUpdateAdapter extends e_2 {

  public ReviewTagUpdateAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // The same time tag fills the SET and WHERE slots, so an update never changes a row's time
    // tag.
    return "UPDATE OR ABORT `review_tag_table` SET `timeTag` = ?,`haveShowSpecialReview` = ?,`rateCount` = ?,`maxShowReviewCount` = ?,`todayShowReviewCount` = ?,`todayDownloadCount` = ? WHERE `timeTag` = ?";
  }

  @Override
  public final void d(e2.f_2 stmt, Object obj) {
    ReviewTag value = (ReviewTag) obj;
    if (value.timeTag == null) {
      stmt.f0(1);
    } else {
      stmt.H(value.timeTag, 1);
    }
    final int _tmp = value.haveShowSpecialReview ? 1 : 0;
    stmt.A(2, _tmp);
    stmt.A(3, value.rateCount);
    stmt.A(4, value.maxShowReviewCount);
    stmt.A(5, value.todayShowReviewCount);
    stmt.A(6, value.todayDownloadCount);
    // Slot 7 is the WHERE key. Binding must follow the SQL's placeholder order, 1 through 7.
    if (value.timeTag == null) {
      stmt.f0(7);
    } else {
      stmt.H(value.timeTag, 7);
    }
  }
}
