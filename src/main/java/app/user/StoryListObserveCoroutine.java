/*
 * Coroutine body that applies one ApiResult page to StoryListFragment. It is created with the
 * fragment and the result, and runs without suspending. A null result or code 1000 leaves the
 * screen as it is, and any other code first stops and hides the loading animation. Code 2000 turns
 * each ReelItem's media into an unselected MediaItemWrapper, submits the list or shows the empty
 * state, and switches the selection controller to toggle mode. Every other code shows the error
 * view.
 */
package app.user;

import android.view.View;

import adapters.SelectableAdapter;
import app.data.UserCacheBundle;
import kotlin.jvm.internal.Intrinsics;
import app.userparse.ApiResult;
import app.userparse.PageResult;
import app.userparse.ReelItem;
import com.airbnb.lottie.LottieAnimationView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import selection.SelectionController;
import selection.SelectionMode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import extensions.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.user.StoryListFragment$initObserve$1$1$1", f = "StoryListFragment.kt", l = {}, m = "invokeSuspend")
public final class StoryListObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryListFragment fragment;
    public final ApiResult<PageResult> response;

    public StoryListObserveCoroutine(StoryListFragment storyListFragment, ApiResult<PageResult> apiResult, Continuation<? super StoryListObserveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = storyListFragment;
        this.response = apiResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryListObserveCoroutine(this.fragment, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryListObserveCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any UI work.
        ResultKt.throwOnFailure(obj);
        int i = StoryListFragment.DEFAULT_INDEX;
        BasicUserTimeLineFragment timeLineFragment = this.fragment;
        timeLineFragment.getClass();
        ApiResult<PageResult> result = this.response;
        // A null result changes nothing on screen.
        if (result != null) {
            int code = result.code;
            // Code 1000 skips everything below, so the loading animation keeps running and the
            // container stays visible.
            if (code != 1000) {
                LottieAnimationView lottieAnimationView = timeLineFragment.getLoadingAnimation();
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                View view = timeLineFragment.getLoadingContainer();
                if (view != null) {
                    ViewUtils.hide(view);
                }
                // Example: code 2000 with three items, one of them lacking media, submits a
                // two-item list. Any code other than 1000 or 2000 shows the error view instead.
                if (code != 2000) {
                    timeLineFragment.showError();
                } else {
                    ArrayList list = new ArrayList();
                    PageResult page = result.data;
                    if (page != null) {
                        List list3 = page.items;
                        if (list3 != null) {
                            Iterator it2 = list3.iterator();
                            while (it2.hasNext()) {
                                UserCacheBundle userCacheBundle = ((ReelItem) it2.next()).media;
                                // Items without media are dropped rather than wrapped, so the list
                                // can be shorter than page.items.
                                if (userCacheBundle != null) {
                                    list.add(new MediaItemWrapper(userCacheBundle));
                                }
                            }
                        }
                    }
                    // An empty result, including a null page or null item list, shows the empty
                    // state without submitting, so the adapter keeps its previous list.
                    if (list.isEmpty()) {
                        timeLineFragment.showEmpty();
                    } else {
                        timeLineFragment.getAdapter().submitList(list);
                    }
                    // Toggle mode is set even when the list was empty. A null adapter throws an
                    // uninitialised-property exception, while a null selectionController just
                    // skips the mode change.
                    SelectableAdapter adapterHelper = timeLineFragment.getAdapter();
                    if (adapterHelper != null) {
                        SelectionMode.Toggle selectionMode = new SelectionMode.Toggle(true);
                        SelectionController selectionController = adapterHelper.selectionController;
                        if (selectionController != null) {
                            selectionController.setMode(selectionMode);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterHelper");
                        throw null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
