package ig.ins.saver.video.downloader.app.main;

import bi.l_2;

import app.support.k_2;
import app.support.m_2;

public final class DownloadTaskLauncher extends m_2 implements l_2 {

    private static final short[] codeTable =
    {
            1274,
            1249,
            1254,
            1278,
            1245,
            1264,
            1273,
            1260,
            562,
            567
    };


    public final HomeActivity activity;

    public DownloadTaskLauncher(HomeActivity activity) {
        super(1);
        // The activity is stored as given, without a null check.
        this.activity = activity;
    }

    // Forwards the key and value only while the runtime check reports a negative value.
    public static void dispatch(Object key, Object value) {
        if (RuntimeCheck.value()
                < 0) {
            // The key must be a String at run time, or this cast throws ClassCastException.
            k_2.f((String) key, value);
        }
    }

}
