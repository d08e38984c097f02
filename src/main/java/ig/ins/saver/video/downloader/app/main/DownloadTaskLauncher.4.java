package ig.ins.saver.video.downloader.app.main;

import blocks.ConfigBlock;
import app.support.BaseDialogFragment;

public final class DownloadTaskLauncher extends BaseDialogFragment implements ConfigBlock {

    private static final short[] codeTable = {1274, 1249, 1254, 1278, 1245, 1264, 1273, 1260, 562, 567};

    // The table is only handed out while the flag source reports a negative value.
    public static short[] getCodeTable() {
        if (FlagSource.readFlag() < 0) {
            // Returns the shared array itself, so caller writes show up in later calls.
            return codeTable;
        }
        // A zero flag also yields null.
        return null;
    }
}
