/*
 * Keeps the locals of LinkViewModel.getBeldaRixContent alive between its suspensions and re-enters
 * that function when the awaited work completes.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.Response;

/**
 * Frame for getBeldaRixContent. Its fields keep the function's locals across its three suspension
 * points.
 */
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.LinkViewModel", f = "HomeViewModel.kt", l = {682, 689, 694}, m = "getBeldaRixContent")
public final class BeldaRixContentContinuation extends ContinuationImpl {
    public LinkViewModel model;
    public String username;
    public Response response;
    public long fetchStart;
    public long fetchEnd;
    public Object result;
    // Records where the function left off. invokeSuspend sets its high bit before calling back in.
    public int label;
    public final LinkViewModel outerViewModel;

    public BeldaRixContentContinuation(LinkViewModel linkViewModel, Continuation<? super BeldaRixContentContinuation> continuation) {
        super((Continuation) continuation);
        this.outerViewModel = linkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value or failure delivered by the awaited call, for the function to read when
        // it is re-entered.
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Because the label carries the high bit, the function continues from the state saved in
        // this frame, not from the null and 0L arguments.
        return LinkViewModel.getBeldaRixContent(this.outerViewModel, null, 0L, this);
    }
}
