package ig.ins.saver.video.downloader.app.main;

import coroutine.CoroutineLauncher;

import bi.l_2;
import bi.p;
import app.support.m_2;

import tk.b0_2;
import tk.p1_2;
import tk.y_2;

public final class DownloadTaskLauncher extends m_2 implements l_2 {

    // Starts the block in the given scope only while the state check allows it.
    public static p1_2 launchTask(Object scope,
            Object context, Object block, int result) {
        // Returns null without launching whenever pollState is above zero, so callers must handle
        // a null job.
        return StateCheck.pollState() <= 0 ? CoroutineLauncher.launch((b0_2) scope, (y_2) context, (p) block, result) : null;
    }
}
