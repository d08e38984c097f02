/*
 * Reacts to a boolean from the download screen. On true it opens a delete-confirm dialog in the
 * screen's child fragment manager and then sets the view model's showDeleteConfirm flag back to
 * false. On false it does nothing and returns Unit.
 */
package app.download.observers;

import androidx.fragment.app.FragmentManager;

import app.ui.DeleteConfirmDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import kotlin.Unit;

public final class DeleteConfirmListener extends Lambda implements Function1 {
    public final DownloadEntry this$0;

    public DeleteConfirmListener(DownloadEntry downloadEntry) {
        super(1);
        this.this$0 = downloadEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            int dialogMode = DeleteConfirmDialog.MODE;
            DownloadEntry downloadEntry = this.this$0;
            FragmentManager childFragmentManager = downloadEntry.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            String str = "DeleteConfirmDialog";
            // The dialog was just constructed and never attached, so isAdded is false and show
            // always runs.
            if (!dialog.isAdded()) {
                dialog.show(childFragmentManager, str);
            }

            int mode = DownloadEntry.MODE;
            Boolean bool2 = Boolean.FALSE;
            // Clearing the flag right after showing keeps it from staying true, and a false value
            // reaching this listener does nothing.
            downloadEntry.getViewModel().showDeleteConfirm.setValue(bool2);
        }
        return Unit.INSTANCE;
    }
}
