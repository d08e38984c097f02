package app.data.dao;

import app.data.model.InsMedia;

import y1.x_2;

public final class InsMediaDeleteStatement extends y1.e_2 {
  public InsMediaDeleteStatement(final x_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM `ins_medias` WHERE `id` = ?";
  }

  /**
   * Only mediaId is bound, so the row is matched on id alone and all other fields are ignored.
   */
  @Override
  public final void d(final e2.f_2 statement, final Object o) {
    final InsMedia entity = (InsMedia) o;
    statement.A(1, entity.mediaId);
  }
}
