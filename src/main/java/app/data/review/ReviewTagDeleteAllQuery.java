package app.data.review;

import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

import y1.b0_2;

public final class ReviewTagDeleteAllQuery extends b0_2 {

  public ReviewTagDeleteAllQuery(AppDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // Removes only the rows matching one bound time tag, not the whole table.
    return "DELETE FROM review_tag_table WHERE timeTag=?";
  }
}
