package app.membership.ui;

import androidx.viewpager2.widget.ViewPager2;

/* compiled from: ProductViewModel.kt */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.membership.ProductViewModel$startFakeRatePagerTimer$1$run$1", f = "ProductViewModel.kt", l = {}, m = "invokeSuspend")
public final class PagerAutoScrollCoroutine extends vh.i implements bi.p {
    public final UserRateAdapter adapter;
    public final ViewPager2 pager;

    public PagerAutoScrollCoroutine(ViewPager2 viewPager2, UserRateAdapter userRateAdapter, th.d_2<? super PagerAutoScrollCoroutine> continuation) {
        super(2, (th.d_2) continuation);
        this.pager = viewPager2;
        this.adapter = userRateAdapter;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new PagerAutoScrollCoroutine(this.pager, this.adapter, (th.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object continuation) {
        return ((PagerAutoScrollCoroutine) (Object) e((tk.b0_2) obj, (th.d_2) continuation)).l(ph.q_2.a);
    }

    // Advances one page with animation. On the last page it jumps back to 0 without animation.
    @Override
    public final Object l(Object obj) {
        uh.a_2 coroutineSingletons = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        ViewPager2 viewPager2 = this.pager;
        int nextItem = viewPager2.getCurrentItem() + 1;
        UserRateAdapter userRateAdapter = this.adapter;
        // With 5 items and page 4 current, nextItem is 5, which equals the count, so the pager
        // wraps to 0. With no items, neither branch moves the pager.
        if (nextItem < userRateAdapter.getItemCount()) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
        } else if (viewPager2.getCurrentItem() + 1 == userRateAdapter.getItemCount()) {
            // wrap around to the first page once the last one is reached
            viewPager2.setCurrentItem(0, false);
        }
        return ph.q_2.a;
    }
}
