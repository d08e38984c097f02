package app.data.dao;

import app.data.model.InsMedia;

import y1.x_2;

/**
 * Rewrites every column of the row whose id matches. Under UPDATE OR ABORT, a constraint conflict
 * fails the statement and undoes its changes.
 */
public final class InsMediaUpdateStatement extends y1.e_2 {
  public InsMediaUpdateStatement(final x_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "UPDATE OR ABORT `ins_medias` SET `id` = ?,`user_id` = ?,`username` = ?,`owner_id` = ?,`download_url` = ?,`ins_type` = ?,`source_url` = ?,`display_url` = ?,`describe` = ?,`collect_num` = ?,`taken_at_timestamp` = ?,`is_private` = ?,`created_at` = ?,`updated_at` = ?,`end_cause` = ?,`task_id` = ?,`is_story` = ?,`download_progress` = ?,`display_file_path` = ? WHERE `id` = ?";
  }

  /**
   * Twenty parameters: 1 to 19 are the new column values in the order of the SET list, and 20 is
   * the WHERE id.
   */
  @Override
  public final void d(final e2.f_2 statement, final Object o) {
    final InsMedia entity = (InsMedia) o;
    statement.A(1, entity.mediaId);
    statement.A(2, entity.taskId);
    if (entity.username == null) {
      statement.f0(3);
    } else {
      statement.H(entity.username, 3);
    }
    if (entity.ownerId == null) {
      statement.f0(4);
    } else {
      statement.H(entity.ownerId, 4);
    }
    if (entity.downloadUrl == null) {
      statement.f0(5);
    } else {
      statement.H(entity.downloadUrl, 5);
    }
    if (entity.insType == null) {
      statement.f0(6);
    } else {
      statement.H(entity.insType, 6);
    }
    if (entity.sourceUrl == null) {
      statement.f0(7);
    } else {
      statement.H(entity.sourceUrl, 7);
    }
    if (entity.displayUrl == null) {
      statement.f0(8);
    } else {
      statement.H(entity.displayUrl, 8);
    }
    if (entity.describe == null) {
      statement.f0(9);
    } else {
      statement.H(entity.describe, 9);
    }
    statement.A(10, entity.index);
    statement.A(11, entity.fileSize);
    // Booleans are stored as 1 or 0.
    final int _tmp = entity.isPrivate ? 1 : 0;
    statement.A(12, _tmp);
    statement.A(13, entity.createdAt);
    statement.A(14, entity.updatedAt);
    statement.A(15, entity.downloadStatus);
    statement.A(16, entity.duration);
    final int _tmp_1 = entity.isVideo ? 1 : 0;
    statement.A(17, _tmp_1);
    statement.A(18, entity.sortOrder);
    if (entity.displayFilePath == null) {
      statement.f0(19);
    } else {
      statement.H(entity.displayFilePath, 19);
    }
    // This is the same value as parameter 1, so id is set to the value it is matched on and never
    // changes through this update.
    statement.A(20, entity.mediaId);
  }
}
