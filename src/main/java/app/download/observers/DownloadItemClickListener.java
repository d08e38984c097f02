/*
 * Handles taps on a download list row. It looks up the row's item and resolves its batch status.
 * If the batch is pending or running, it passes the download_continue_tips string and the context
 * to a helper. Otherwise, for a non-null item, it stores the item as the view model's selection
 * and opens an options dialog tagged DownloadItemMoreDialog, with the item's media id in its
 * arguments.
 */
package app.download.observers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.model.InsMediaWithItems;

import app.ui.DownloadOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import ig.ins.saver.video.downloader.app.main.download.DownloadEntry;

import ins.freevideodownload.pro.R;

public final class DownloadItemClickListener implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<InsMediaWithItems> {
    public final DownloadEntry fragment;

    public DownloadItemClickListener(DownloadEntry downloadEntry) {
        this.fragment = downloadEntry;
    }

    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<InsMediaWithItems, ?> adapter, View view, int position) {
        int mode = DownloadEntry.MODE;
        DownloadEntry fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "itemView");
        InsMediaWithItems item = fragment.getAdapter().getItem(position);
        // The status is resolved even when item is null.
        // It is a StatusUtil.Status as ordinal + 1, so status is the ordinal: 0 pending, 1 running.
        int status = DownloadManager.TaskStatusResolver.resolveBatchStatus(item) - 1;

        // Example: a resolver result of 2 gives status 1 (running) and takes the tip path; a
        // result of 3 gives 2 and falls to the dialog path.
        if (status == 0 || status == 1) {
            Context context = fragment.getContext();
            com.bumptech.glide.manager.g_2.o(context, R.string.download_continue_tips);
        } else if (item != null) {
            // A null item with any other status takes neither action, so the tap is ignored.
            fragment.getViewModel().selectedItem.setValue(item);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

            DownloadOptionsDialog downloadOptionsDialog = new DownloadOptionsDialog();
            Bundle bundle = new Bundle();
            long j = item.media.mediaId;
            // The dialog receives only the media id under this key, not the item object.
            bundle.putLong("key_ins_media_id", j);
            downloadOptionsDialog.setArguments(bundle);
            // The dialog is freshly built, so this check always passes.
            if (!downloadOptionsDialog.isAdded()) {
                String str = "DownloadItemMoreDialog";
                downloadOptionsDialog.show(childFragmentManager, str);
            }
        }
    }
}
