/*
 * Click handler for the timeline fragment. When the view model holds at least one selected item,
 * it launches ShowDownloadDialogCoroutine in the fragment's lifecycle scope. With nothing
 * selected, the click does nothing.
 */
package app.user;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.support.EventDispatcher;
import app.support.Lambda;
import core.Unit;
import functions.Function1;
import launcher.CoroutineLauncher;

public final class ContentClickHandler extends Lambda implements Function1 {
    public final BasicUserTimeLineFragment fragment;

    public ContentClickHandler(BasicUserTimeLineFragment basicUserTimeLineFragment) {
        super(1);
        this.fragment = basicUserTimeLineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        EventDispatcher.checkNotNullParameter("it", view);
        BasicUserTimeLineFragment basicUserTimeLineFragment = this.fragment;
        // Because the coroutine runs in the fragment's lifecycle scope, it is cancelled if the
        // fragment is destroyed before the coroutine finishes.
        if (basicUserTimeLineFragment.getViewModel().getSelectedItems().size() > 0) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(basicUserTimeLineFragment), null, new ShowDownloadDialogCoroutine(basicUserTimeLineFragment, null), 3);
        }
        return Unit.INSTANCE;
    }
}
