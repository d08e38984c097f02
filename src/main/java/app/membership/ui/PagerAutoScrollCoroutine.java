/*
 * Moves a ViewPager2 one page forward each time it runs, and wraps to the first page after the
 * last one. It reads the current page and the adapter's item count, then calls setCurrentItem, so
 * it has to run on the main thread. The body has no suspension points and finishes in one pass.
 */
package app.membership.ui;

import androidx.viewpager2.widget.ViewPager2;

/* compiled from: ProductViewModel.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ig.ins.saver.video.downloader.app.membership.ProductViewModel$startFakeRatePagerTimer$1$run$1", f = "ProductViewModel.kt", l = {}, m = "invokeSuspend")
public final class PagerAutoScrollCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserRateAdapter adapter;
    public final ViewPager2 pager;

    public PagerAutoScrollCoroutine(ViewPager2 viewPager2, UserRateAdapter userRateAdapter, kotlin.coroutines.Continuation<? super PagerAutoScrollCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.pager = viewPager2;
        this.adapter = userRateAdapter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PagerAutoScrollCoroutine(this.pager, this.adapter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh copy with the same pager and adapter and runs its body straight away
        // with Unit.
        return ((PagerAutoScrollCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ViewPager2 viewPager2 = this.pager;
        // Example with 5 items: from page 3 the pager smooth-scrolls to 4; from page 4, 4 + 1
        // equals the count, so it jumps to 0 without animation.
        int nextItem = viewPager2.getCurrentItem() + 1;
        UserRateAdapter userRateAdapter = this.adapter;
        if (nextItem < userRateAdapter.getItemCount()) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
        } else if (viewPager2.getCurrentItem() + 1 == userRateAdapter.getItemCount()) {
            // wrap around to the first page once the last one is reached
            viewPager2.setCurrentItem(0, false);
        }
        // With an empty adapter neither branch matches, because 0 + 1 is neither below nor equal
        // to 0, so the pager is left as it is.
        return kotlin.Unit.INSTANCE;
    }
}
