package app.download.observers;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import androidx.lifecycle.z_2;

import bi.l_2;

import app.support.m_2;

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity;

import ph.q_2;

import tk.m0_2;

import app.coroutines.context.n_2;

public final class PreviewExitListener extends m_2 implements l_2 {
    public final DownloadPreviewActivity this$0;

    public PreviewExitListener(DownloadPreviewActivity downloadPreviewActivity) {
        super(1);
        this.this$0 = downloadPreviewActivity;
    }

    @Override
    public final Object b(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DownloadPreviewActivity downloadPreviewActivity = this.this$0;
        // True launches GoMemberGuideCoroutine in the activity's lifecycle scope and does not
        // finish the activity. False finishes it at once.
        if (booleanValue) {
            int mode = DownloadPreviewActivity.defaultMode;
            downloadPreviewActivity.getClass();
            LifecycleCoroutineScopeImpl scope = z_2.f(downloadPreviewActivity);
            zk.c_2 dispatcher = m0_2.a;
            GoMemberGuideCoroutine goMemberGuideCoroutine = new GoMemberGuideCoroutine(downloadPreviewActivity, null);
            // The coroutine is started with n_2.a as its context and 2 as the last argument.
            a9.g_2.c(scope, n_2.a, goMemberGuideCoroutine, 2);
        } else {
            downloadPreviewActivity.finish();
        }
        return q_2.a;
    }
}
