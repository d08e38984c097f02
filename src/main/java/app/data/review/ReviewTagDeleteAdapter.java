package app.data.review;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.e_2;

// Deleting adapter
public final class ReviewTagDeleteAdapter extends e_2 {

  public ReviewTagDeleteAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // Matches on the time tag alone, so other fields of the passed tag do not affect which row
    // goes.
    return "DELETE FROM `review_tag_table` WHERE `timeTag` = ?";
  }

  @Override
  public final void d(e2.f_2 stmt, Object obj) {
    ReviewTag value = (ReviewTag) obj;
    // A null time tag uses a separate bind call instead of binding null as a string.
    if (value.timeTag == null) {
      stmt.f0(1);
    } else {
      stmt.H(value.timeTag, 1);
    }
  }
}
