/*
 * A full-screen dialog with a transparent theme that shows dialog_ad_progress and fills tvMessage
 * with message. The constructor fixes message to empty and cancelable to false. Given those
 * values, onStart turns off both the back-press and the outside-touch dismissal.
 */
package app.dialog.exit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import ig.ins.saver.video.downloader.app.base.BaseActivity;

import ins.freevideodownload.pro.R;

public final class ProgressAdDialog extends Dialog {
    public final String message;
    public final boolean cancelable;

    public ProgressAdDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.TransparentDialog);
        this.message = "";
        this.cancelable = false;
        Window window = getWindow();
        if (window != null) {
            // Clears WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM (0x20000), the flag that
            // changes how the window relates to the input method.
            window.clearFlags(131072);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ad_progress);
        TextView textView = (TextView) findViewById(R.id.tvMessage);
        if (textView != null) {
            textView.setText(this.message);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions once it
            // starts.
            window.setLayout(-1, -1);
        }
        if (this.cancelable) {
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
