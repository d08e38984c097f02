package app.download.observers;

import androidx.fragment.app.FragmentManager;

import app.ui.DeleteConfirmDialog;

import bi.l_2;

import app.support.k_2;
import app.support.m_2;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import ph.q_2;

public final class DeleteConfirmListener extends m_2 implements l_2 {
    public final DownloadEntry this$0;

    public DeleteConfirmListener(DownloadEntry downloadEntry) {
        super(1);
        this.this$0 = downloadEntry;
    }

    @Override
    public final Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        k_2.e("it", bool);
        // Only true shows the dialog; a false value returns with no effect.
        if (bool.booleanValue()) {
            int dialogMode = DeleteConfirmDialog.MODE;
            DownloadEntry downloadEntry = this.this$0;
            FragmentManager childFragmentManager = downloadEntry.getChildFragmentManager();
            k_2.e("childFragmentManager", childFragmentManager);

            // A new dialog is built on each true value.
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            String str = "DeleteConfirmDialog";
            if (!dialog.isAdded()) {
                dialog.show(childFragmentManager, str);
            }

            // showDeleteConfirm is reset to false after the show, and this listener ignores that
            // false value.
            int mode = DownloadEntry.MODE;
            Boolean bool2 = Boolean.FALSE;
            downloadEntry.getViewModel().showDeleteConfirm.k(bool2);
        }
        return q_2.a;
    }
}
