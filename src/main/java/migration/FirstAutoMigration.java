package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration 1 -> 2 of ig_app.db. The columns that AppDatabase_Impl creates with a DEFAULT
 * clause and the tables keyed by timeTag are the ones added after version 1; which step added which
 * is inferred, the end state is the version 5 schema.
 */
public final class FirstAutoMigration extends Migration {
    public FirstAutoMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `ins_medias` ADD COLUMN `download_url` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `ins_medias` ADD COLUMN `ins_type` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `download_url` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `download_local_path` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `ins_type` TEXT NOT NULL DEFAULT ''");
    }
}
