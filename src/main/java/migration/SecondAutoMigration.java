package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration 2 -> 3 of ig_app.db. The columns that AppDatabase_Impl creates with a DEFAULT
 * clause and the tables keyed by timeTag are the ones added after version 1; which step added which
 * is inferred, the end state is the version 5 schema.
 */
public final class SecondAutoMigration extends Migration {
    public SecondAutoMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `ins_medias` ADD COLUMN `end_cause` INTEGER NOT NULL DEFAULT -1");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `end_cause` INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE `ins_media_items` ADD COLUMN `total_length` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("CREATE TABLE IF NOT EXISTS `detect_limit` (`timeTag` TEXT NOT NULL, `effectTime` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
    }
}
