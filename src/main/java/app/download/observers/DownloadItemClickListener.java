package app.download.observers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.model.InsMediaWithItems;

import app.ui.DownloadOptionsDialog;

import app.support.k_2;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import ins.freevideodownload.pro.R;

public final class DownloadItemClickListener implements q5.c_2.a_2 {
    public final DownloadEntry fragment;

    public DownloadItemClickListener(DownloadEntry downloadEntry) {
        this.fragment = downloadEntry;
    }

    @Override
    public final void a(q5.c_2 adapter, View view, int position) {
        int mode = DownloadEntry.MODE;
        DownloadEntry fragment = this.fragment;
        k_2.f("this$0", fragment);
        k_2.f("itemView", view);
        InsMediaWithItems item = fragment.getAdapter().u(position);
        // The status is resolved even when item is null.
        int status = v.g_2.c(DownloadManager.TaskStatusResolver.resolveBatchStatus(item));

        // Statuses 0 and 1 only show the continue tip, and no dialog opens for them.
        if (status == 0 || status == 1) {
            Context context = fragment.getContext();
            com.bumptech.glide.manager.g_2.o(context, R.string.download_continue_tips);
        } else if (item != null) {
            // The selected item is stored in the view model before the dialog is shown.
            fragment.getViewModel().selectedItem.k(item);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            k_2.e("childFragmentManager", childFragmentManager);

            DownloadOptionsDialog downloadOptionsDialog = new DownloadOptionsDialog();
            Bundle bundle = new Bundle();
            long j = item.media.id;
            // The dialog gets the media id under the key key_ins_media_id.
            bundle.putLong("key_ins_media_id", j);
            downloadOptionsDialog.setArguments(bundle);
            // The dialog was just created, so this check passes on this path.
            if (!downloadOptionsDialog.isAdded()) {
                String str = "DownloadItemMoreDialog";
                downloadOptionsDialog.show(childFragmentManager, str);
            }
        }
    }
}
