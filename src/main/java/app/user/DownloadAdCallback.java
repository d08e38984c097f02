/*
 * Ad callback for VipGuideDialog that sends the dialog to the same next step whether the ad closes
 * normally or fails, so a failed ad leads on just like a closed one.
 */
package app.user;

import callbacks.AdCallback;

public final class DownloadAdCallback implements AdCallback {
    public final VipGuideDialog host;

    public DownloadAdCallback(VipGuideDialog vipGuideDialog) {
        this.host = vipGuideDialog;
    }

    @Override
    public final void onAdClosed() {
        int i = VipGuideDialog.DEFAULT_INDEX;
        this.host.openInstagramProfile();
    }

    @Override
    public final void onFailed() {
        int i = VipGuideDialog.DEFAULT_INDEX;
        this.host.openInstagramProfile();
    }
}
