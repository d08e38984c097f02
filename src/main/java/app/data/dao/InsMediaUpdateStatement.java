/*
 * Binds one InsMedia into an UPDATE OR ABORT that rewrites all 19 columns of the ins_medias row
 * whose id equals mediaId. A constraint conflict aborts the statement with an exception, and an id
 * with no row changes nothing.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.model.InsMedia;

import androidx.room.RoomDatabase;

public final class InsMediaUpdateStatement extends EntityDeletionOrUpdateAdapter {
  public InsMediaUpdateStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // id appears in both SET and WHERE with the same value, so the row keeps its id. A mediaId of
    // 0 is bound as 0 here, not turned into NULL as on insert, so it matches only a row whose id
    // is 0.
    return "UPDATE OR ABORT `ins_medias` SET `id` = ?,`user_id` = ?,`username` = ?,`owner_id` = ?,`download_url` = ?,`ins_type` = ?,`source_url` = ?,`display_url` = ?,`describe` = ?,`collect_num` = ?,`taken_at_timestamp` = ?,`is_private` = ?,`created_at` = ?,`updated_at` = ?,`end_cause` = ?,`task_id` = ?,`is_story` = ?,`download_progress` = ?,`display_file_path` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final InsMedia entity = (InsMedia) o;
    // Positions 1 to 19 follow the SET list, so taskId goes to user_id by position.
    statement.bindLong(1, entity.mediaId);
    statement.bindLong(2, entity.taskId);
    if (entity.username == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.username);
    }
    if (entity.ownerId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.ownerId);
    }
    if (entity.downloadUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.downloadUrl);
    }
    if (entity.insType == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.insType);
    }
    if (entity.sourceUrl == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.sourceUrl);
    }
    if (entity.displayUrl == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.displayUrl);
    }
    if (entity.describe == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.describe);
    }
    statement.bindLong(10, entity.index);
    statement.bindLong(11, entity.fileSize);
    // Booleans are stored as 1 or 0, and the DAO reads any nonzero value back as true.
    final int _tmp = entity.isPrivate ? 1 : 0;
    statement.bindLong(12, _tmp);
    statement.bindLong(13, entity.createdAt);
    statement.bindLong(14, entity.updatedAt);
    statement.bindLong(15, entity.downloadStatus);
    statement.bindLong(16, entity.duration);
    final int _tmp_1 = entity.isVideo ? 1 : 0;
    statement.bindLong(17, _tmp_1);
    statement.bindLong(18, entity.sortOrder);
    if (entity.displayFilePath == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.displayFilePath);
    }
    // Position 20 is the WHERE placeholder; it repeats mediaId so the update targets that row.
    statement.bindLong(20, entity.mediaId);
  }
}
