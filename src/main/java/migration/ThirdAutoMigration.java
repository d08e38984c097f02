package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration 3 -> 4 of ig_app.db. The columns that AppDatabase_Impl creates with a DEFAULT
 * clause and the tables keyed by timeTag are the ones added after version 1; which step added which
 * is inferred, the end state is the version 5 schema.
 */
public final class ThirdAutoMigration extends Migration {
    public ThirdAutoMigration() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `video_download_progress` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `video_task_id` INTEGER NOT NULL DEFAULT -1");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vip_limit` (`timeTag` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
    }
}
