package app.data.review;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.f_2;

// Inserting adapter
public final class ReviewTagInsertAdapter extends f_2 {

  public ReviewTagInsertAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // With INSERT OR REPLACE, a row that clashes on a unique key is replaced rather than failing.
    return "INSERT OR REPLACE INTO `review_tag_table` (`timeTag`,`haveShowSpecialReview`,`rateCount`,`maxShowReviewCount`,`todayShowReviewCount`,`todayDownloadCount`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void d(e2.f_2 stmt, Object obj) {
    // Bind order must match the column list: time tag is 1, the flag 2, the four counts 3 to 6.
    ReviewTag value = (ReviewTag) obj;
    if (value.timeTag == null) {
      stmt.f0(1);
    } else {
      stmt.H(value.timeTag, 1);
    }
    // The flag is stored as 1 or 0. Readers treat any non-zero value as true.
    final int _tmp = value.haveShowSpecialReview ? 1 : 0;
    stmt.A(2, _tmp);
    stmt.A(3, value.rateCount);
    stmt.A(4, value.maxShowReviewCount);
    stmt.A(5, value.todayShowReviewCount);
    stmt.A(6, value.todayDownloadCount);
  }
}
