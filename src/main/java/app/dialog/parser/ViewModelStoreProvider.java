/*
 * Returns the host activity's ViewModelStore for a fragment, so view models kept there live as
 * long as the activity.
 */
package app.dialog.parser;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider {
    public static ViewModelStore viewModelStoreOf(Fragment fragment, String str) {
        // requireActivity throws IllegalStateException when the fragment is detached; str is the
        // null-check message.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }
}
