/*
 * Suspend-state object for AdHelper's init routine. It stores the value it is resumed with and a
 * state label, and each resumption re-enters initAds with itself as the continuation.
 */
package ads3;

import android.content.Context;

import async.ResultCallback;
import asyncimpl.DebugInfo;
import asyncimpl.SuspendBlock;

@DebugInfo(c = "ig.ins.saver.video.downloader.app.ad.AdHelper", f = "AdHelper.kt", l = 75, m = "init")
public final class InitContinuation extends SuspendBlock {
    public Context context;
    public final AdHelper helper;
    /**
     * State label for the suspended call; resumeStep sets its top bit and leaves the lower bits
     * unchanged.
     */
    public int label;
    public Object result;
    public InitContinuation(AdHelper AdHelper, ResultCallback<? super InitContinuation> continuation) {
        super((ResultCallback) continuation);
        this.helper = AdHelper;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The context argument is null here; initAds receives this object, which holds the context
        // and result fields.
        return helper.initAds(null, this);
    }
}
