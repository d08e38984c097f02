package app.download.observers;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RecyclerGroupBinding;

import app.util.ViewUtils;

import bi.l_2;

import app.support.k_2;
import app.support.m_2;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import ph.q_2;

/**
 * Shows storageLessLayout for true and hides it for false.
 */
public final class StorageLessVisibilityListener extends m_2 implements l_2 {
    public final DownloadEntry this$0;

    public StorageLessVisibilityListener(DownloadEntry downloadEntry) {
        super(1);
        this.this$0 = downloadEntry;
    }

    @Override
    public final Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        k_2.e("it", bool);
        boolean booleanValue = bool.booleanValue();
        DownloadEntry downloadEntry = this.this$0;
        // Both branches read binding, so a null binding would fail at the storageLessLayout read;
        // values must arrive only while binding is set.
        if (booleanValue) {
            RecyclerGroupBinding recyclerGroupBinding = downloadEntry.binding;
            k_2.c(recyclerGroupBinding);
            ConstraintLayout constraintLayout = recyclerGroupBinding.storageLessLayout;
            k_2.e("binding.storageLessLayout", constraintLayout);
            ViewUtils.show(constraintLayout);
        } else {
            RecyclerGroupBinding recyclerGroupBinding2 = downloadEntry.binding;
            k_2.c(recyclerGroupBinding2);
            ConstraintLayout constraintLayout2 = recyclerGroupBinding2.storageLessLayout;
            k_2.e("binding.storageLessLayout", constraintLayout2);
            ViewUtils.hide(constraintLayout2);
        }
        return q_2.a;
    }
}
