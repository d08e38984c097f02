package ig.ins.saver.video.downloader.app.data.database;

import androidx.room.RoomDatabase;

/**
 * Adds nothing to RoomDatabase.Callback; all behaviour is inherited unchanged.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
}
