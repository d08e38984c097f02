package app.membership.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.TimerTask;

public final class PagerAutoScrollTask extends TimerTask {
    public final UserRateAdapter adapter;
    public final ViewPager2 pager;
    public final ProductViewModel viewModel;

    public PagerAutoScrollTask(ProductViewModel productViewModel, ViewPager2 viewPager2, UserRateAdapter userRateAdapter) {
        this.viewModel = productViewModel;
        this.pager = viewPager2;
        this.adapter = userRateAdapter;
    }

    /**
     * Runs on the Timer thread and touches no view. It only launches PagerAutoScrollCoroutine,
     * which reads and moves the pager.
     */
    @Override
    public final void run() {
        tk.b0_2 scope = y8.a_2.b(this.viewModel);
        zk.c_2 dispatcher = tk.m0_2.a;
        a9.g_2.c(scope, yk.n_2.a, new PagerAutoScrollCoroutine(this.pager, this.adapter, null), 2);
    }
}
