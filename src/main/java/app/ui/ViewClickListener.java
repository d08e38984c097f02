/*
 * Click listener whose onClick only copies DeleteConfirmDialog.NONE into a local.
 */
package app.ui;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        final int NONE = DeleteConfirmDialog.NONE;
    }
}
