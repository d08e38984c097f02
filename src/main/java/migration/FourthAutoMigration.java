package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration 4 -> 5 of ig_app.db. The columns that AppDatabase_Impl creates with a DEFAULT
 * clause and the tables keyed by timeTag are the ones added after version 1; which step added which
 * is inferred, the end state is the version 5 schema.
 */
public final class FourthAutoMigration extends Migration {
    public FourthAutoMigration() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `sp_local_save` ADD COLUMN `showAdWhenParsing` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("CREATE TABLE IF NOT EXISTS `review_tag_table` (`timeTag` TEXT NOT NULL, `haveShowSpecialReview` INTEGER NOT NULL, `rateCount` INTEGER NOT NULL, `maxShowReviewCount` INTEGER NOT NULL, `todayShowReviewCount` INTEGER NOT NULL, `todayDownloadCount` INTEGER NOT NULL, PRIMARY KEY(`timeTag`))");
    }
}
