/*
 * Handles a boolean from the preview screen. True launches GoMemberGuideCoroutine in the
 * activity's lifecycle scope on the main dispatcher. False finishes the activity straight away.
 * Either way it returns Unit.
 */
package app.download.observers;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

public final class PreviewExitListener extends Lambda implements Function1 {
    public final DownloadPreviewActivity this$0;

    public PreviewExitListener(DownloadPreviewActivity downloadPreviewActivity) {
        super(1);
        this.this$0 = downloadPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DownloadPreviewActivity downloadPreviewActivity = this.this$0;
        if (booleanValue) {
            int mode = DownloadPreviewActivity.defaultMode;
            downloadPreviewActivity.getClass();
            // The lifecycle scope cancels its coroutines when the activity is destroyed, so the
            // guide work does not outlive the screen.
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(downloadPreviewActivity);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            GoMemberGuideCoroutine goMemberGuideCoroutine = new GoMemberGuideCoroutine(downloadPreviewActivity, null);
            // The coroutine is started on the main dispatcher.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, goMemberGuideCoroutine);
        } else {
            // In the false case no coroutine starts, and the preview simply closes.
            downloadPreviewActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
