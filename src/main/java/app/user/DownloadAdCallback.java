package app.user;

import ads.AdLoadCallback;

/**
 * Whether the ad closes or fails to show, the dialog moves on to the profile, so an ad error never
 * stops the flow.
 */
public final class DownloadAdCallback implements AdLoadCallback {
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
    public final void onAdFailed() {
        int i = VipGuideDialog.DEFAULT_INDEX;
        this.host.openInstagramProfile();
    }
}
