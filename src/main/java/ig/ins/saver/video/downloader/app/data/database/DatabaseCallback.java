package ig.ins.saver.video.downloader.app.data.database;

import y1.x_2;

/**
 * Adds nothing to x_2.b_2; all behaviour is inherited unchanged.
 */
public final class DatabaseCallback extends x_2.b_2 {
}
