/*
 * Handles clicks on child views of selection rows by flipping the clicked item's checked flag,
 * rebinding that row, and telling the owning dialog to refresh its selection UI.
 */
package app.ui.dialog;

import android.view.View;

import logging.Logger;

import app.data.model.InsMediaItem;

public final class SelectionClickListener implements com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener<InsMediaItem> {
    public final ShowSelectionDialog fragment;

    public SelectionClickListener(ShowSelectionDialog fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter4.BaseQuickAdapter adapter, View view, int i) {
        ShowSelectionDialog showSelectionDialog = this.fragment;
        SelectionAdapter selectionAdapter = showSelectionDialog.adapter;
        // The item is read from the dialog's adapter by position; the null check skips a position
        // that yields no item.
        InsMediaItem mediaItem = (InsMediaItem)selectionAdapter.getItem(i);
        if (mediaItem != null) {
            Logger.debug("on item clicked = " + i + ", selected = " + mediaItem.isChecked + ", display uri = " + mediaItem.displayUrl + ", video url = " + mediaItem.videoUrl);
            // The flag is flipped before notifying, so the rebind sees the new state;
            // notifyItemRangeChanged(i, 1) rebinds only that one row.
            mediaItem.isChecked = !mediaItem.isChecked;
            selectionAdapter.notifyItemRangeChanged(i, 1);
            // Runs after the item has changed, so the dialog reads the updated checked states.
            showSelectionDialog.updateSelectionUi();
        }
    }
}
