/*
 * When run, launches DelayPopQueueCoroutine on the view model's viewModelScope using the main
 * dispatcher. It passes along the start time and force-refresh flag fixed at construction. Because
 * the scope is viewModelScope, the launched coroutine is cancelled when the view model is cleared,
 * even if this runnable was posted elsewhere.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import app.async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class CheckVipRunnable implements Runnable {
    public final long startTime;
    public final boolean forceRefresh;
    public final LinkViewModel viewModel;

    public CheckVipRunnable(LinkViewModel linkViewModel, long startTime, boolean forceRefresh) {
        this.viewModel = linkViewModel;
        this.startTime = startTime;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        long startTime = this.startTime;
        boolean forceRefresh = this.forceRefresh;
        LinkViewModel linkViewModel = this.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(linkViewModel);
        // Touches Dispatchers so its static state is initialised before the main dispatcher is used
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The coroutine runs on the main dispatcher and gets a null continuation, since it starts
        // as a new launch rather than resuming a caller.
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, new DelayPopQueueCoroutine(startTime, linkViewModel, forceRefresh, null), 2);
    }
}
