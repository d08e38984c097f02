/*
 * Keeps the locals of LinkViewModel.saveUserAndInsMedia alive between its suspensions, including
 * the media lists and the iterator it is walking, and re-enters that function when resumed.
 */
package app.home;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.LinkViewModel", f = "HomeViewModel.kt", l = {1369, 1375}, m = "saveUserAndInsMedia")
public final class SaveUserAndInsMediaContinuation extends ContinuationImpl {
    public long createdAt;
    // Keeping the iterator here lets a loop that suspends partway through continue with the next
    // element after resumption.
    public Iterator iterator;
    public List itemList;
    public List mediaList;
    public LinkViewModel model;
    public final LinkViewModel outerViewModel;
    public Object result;
    public int label;
    public InsMediaItem mediaItem;
    public InsMedia userData;
    public String userName;
    public long userId;

    public SaveUserAndInsMediaContinuation(LinkViewModel linkViewModel, Continuation<? super SaveUserAndInsMediaContinuation> continuation) {
        super((Continuation) continuation);
        this.outerViewModel = linkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds what the awaited call produced, for the function to read when it is re-entered.
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // With the label's high bit set just above, the function takes its state from this frame
        // rather than from the null and 0L arguments.
        return LinkViewModel.saveUserAndInsMedia(this.outerViewModel, null, null, null, 0L, this);
    }
}
