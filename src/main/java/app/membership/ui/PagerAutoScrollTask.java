/*
 * Timer task that runs on the timer's thread and passes one auto-scroll step to the main thread.
 * It does this by launching a PagerAutoScrollCoroutine in the view model's scope, which ties each
 * step to the view model's lifetime and runs it where view calls are allowed.
 */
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

    @Override
    public final void run() {
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerAutoScrollCoroutine(this.pager, this.adapter, null));
    }
}
