package ig.ins.saver.video.downloader.app.main;

import app.support.BaseDialogFragment;
import config.ConfigBlock;
import result.Outcome;

public final class DownloadTaskLauncher extends BaseDialogFragment implements ConfigBlock {

    // Yields the shared outcome only while the flag is negative, otherwise null.
    public static Outcome resolveOutcome() {
        // A zero flag is not negative, so it also yields null.
        return FlowFlags.flag()
                < 0 ? Outcome.INSTANCE : null;
    }
}
