package ig.ins.saver.video.downloader.app.main;

import config.ConfigBlock;

import app.support.EventDispatcher;
import app.support.BaseDialogFragment;

public final class DownloadTaskLauncher extends BaseDialogFragment implements ConfigBlock {

    // Compares the two objects only when the shared rank is negative; otherwise reports false.
    public static boolean equals(Object obj, Object obj1) {
        // Being static with two parameters, this overloads Object.equals rather than overriding
        // it.
        return SharedCache.rank() < 0 ? EventDispatcher.a(obj, obj1) : false;
    }
}
