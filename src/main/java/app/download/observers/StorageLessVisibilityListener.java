/*
 * Shows the download screen's storageLessLayout when given true and hides it when given false. The
 * layout is read from the screen's binding on every call, so the current binding is always used.
 */
package app.download.observers;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RecyclerGroupBinding;

import jg.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import kotlin.Unit;

public final class StorageLessVisibilityListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DownloadEntry this$0;

    public StorageLessVisibilityListener(DownloadEntry downloadEntry) {
        super(1);
        this.this$0 = downloadEntry;
    }

    /** Function1's invoke; b is its body under the shrunk name. */
    @Override
    public final Unit invoke(Boolean obj) {
        return (Unit) b(obj);
    }

    public final Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument fails here before any view is touched.
        Intrinsics.checkNotNullParameter(bool, "it");
        boolean booleanValue = bool.booleanValue();
        DownloadEntry downloadEntry = this.this$0;
        if (booleanValue) {
            RecyclerGroupBinding recyclerGroupBinding = downloadEntry.binding;
            // A null binding throws here instead of skipping the visibility change, so this must
            // only run while the screen's binding is set.
            Intrinsics.checkNotNull(recyclerGroupBinding);
            ConstraintLayout constraintLayout = recyclerGroupBinding.storageLessLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.storageLessLayout");
            ViewUtils.show(constraintLayout);
        } else {
            RecyclerGroupBinding recyclerGroupBinding2 = downloadEntry.binding;
            Intrinsics.checkNotNull(recyclerGroupBinding2);
            ConstraintLayout constraintLayout2 = recyclerGroupBinding2.storageLessLayout;
            // Both branches read the same layout, so a repeated value reapplies the same
            // visibility.
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.storageLessLayout");
            ViewUtils.hide(constraintLayout2);
        }
        return Unit.INSTANCE;
    }
}
