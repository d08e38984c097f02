/*
 * A click handler whose onClick only reads ExitConfirmDialog.STATE_FLAGS into a local and does
 * nothing else.
 */
package app.dialog.exit;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = ExitConfirmDialog.STATE_FLAGS;
    }
}
