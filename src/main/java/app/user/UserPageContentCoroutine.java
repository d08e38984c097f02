/*
 * Coroutine body that applies one ApiResult page to UserPageFragment's media grid, without
 * suspending. It acts only when the result is non-null, its code is 2000 and the fragment's empty
 * view is currently visible. In that case, each ReelItem's media becomes an unselected
 * MediaItemWrapper and the list is submitted to the grid adapter. In every other case the grid is
 * left as it is.
 */
package app.user;

import android.view.View;

import app.data.ProfileState;
import app.data.UserCacheBundle;
import app.ui.binding.UserPageContentBinding;
import app.userparse.ApiResult;
import app.userparse.PageResult;
import app.userparse.ReelItem;
import concurrency.CoroutineScope;
import core.ErrorLogger;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import suspending.DebugMetadata;
import suspending.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.user.UserPageContentFragment$initObserve$2$1$1", f = "UserPageContentFragment.kt", l = {}, m = "invokeSuspend")
public final class UserPageContentCoroutine extends SuspendLambda implements Function2 {
    public final UserPageFragment fragment;
    public final ApiResult<PageResult> response;

    public UserPageContentCoroutine(UserPageFragment userPageFragment, ApiResult<PageResult> apiResult, Continuation<? super UserPageContentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = userPageFragment;
        this.response = apiResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserPageContentCoroutine(this.fragment, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserPageContentCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any UI work.
        ErrorLogger.throwOnFailure(obj);
        UserPageFragment userPageFragment = this.fragment;
        ApiResult<PageResult> result = this.response;
        if (result == null) {
            int i = UserPageFragment.DEFAULT_INDEX;
            userPageFragment.getClass();
        } else {
            UserPageContentBinding userPageContentBinding = userPageFragment.binding;
            View emptyView;
            boolean z = false;
            // 0 is View.VISIBLE. A missing binding or empty view counts as not visible, so no
            // update happens while the fragment has no view.
            if (userPageContentBinding != null && (emptyView = userPageContentBinding.emptyView) != null && emptyView.getVisibility() == 0) {
                z = true;
            }
            // Example: code 2000 while the empty view is visible submits the list. The same result
            // with the empty view hidden is ignored.
            if (z && result.code == 2000) {
                ArrayList list = new ArrayList();
                PageResult page = result.data;
                if (page != null) {
                    List list2 = page.items;
                    if (list2 != null) {
                        for (Iterator it = list2.iterator(); it.hasNext(); ) {
                            ReelItem reelItem = (ReelItem) it.next();
                            ProfileState profileState = new ProfileState();
                            profileState.loggedIn = reelItem.isVideo;
                            profileState.userName = reelItem.url;
                        }
                    }
                }
                // A null page or null item list still reaches the submit, with an empty list,
                // which clears the grid.
                if (page != null) {
                    List list3 = page.items;
                    if (list3 != null) {
                        for (Iterator it2 = list3.iterator(); it2.hasNext(); ) {
                            UserCacheBundle userCacheBundle = ((ReelItem) it2.next()).media;
                            // Items with null media are skipped, so the grid can get fewer entries
                            // than page.items.
                            if (userCacheBundle != null) {
                                list.add(new MediaItemWrapper(userCacheBundle));
                            }
                        }
                    }
                }
                ((MediaItemAdapter) userPageFragment.gridAdapter.getValue()).submitList(list);
            }
        }
        return Unit.INSTANCE;
    }
}
