/*
 * Click callback for the parser dialog's action button, which branches on the button's tag.
 * "enter_background" hands the download result to the dialog when it sits in HomeActivity.
 * "download_again" records the event through AnalyticsHub and ThinkingTracker, queues two download
 * requests for the dialog's source URL and then asks the view model to process them. Nothing
 * happens when the fragment has no activity or for any other tag.
 */
package app.dialog.parser;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import ig.ins.saver.video.downloader.app.main.HomeActivity;

public final class ActionClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public ActionClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        View view = (View) obj;
        ci.k_2.f("it", view);
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        FragmentActivity activity = parsingDownloadDialog.getActivity();
        if (activity != null) {
            int i = ParsingDownloadDialog.DEFAULT_CODE;
            // The button's tag selects the action
            Object tag = view.getTag();
            if (ci.k_2.a(tag, "enter_background")) {
                if (activity instanceof HomeActivity) {
                    // Passes false, where HomeClickHandler passes true to the same call.
                    ParsingDownloadDialog.handleDownloadResult(parsingDownloadDialog, (HomeActivity) activity, false);
                }
            } else if (ci.k_2.a(tag, "download_again")) {
                ph.m_2 lazyAnalytics = AnalyticsHub.lazyAnalytics;
                AnalyticsHub.EventLogger.logFirebaseEvent(null, "parser_dialog_again_download");
                ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
                ThinkingTracker.ThinkingEventSender.track("parser_dialog_again_download");
                parsingDownloadDialog.getMainViewModel();
                // Mask 24 is 8 plus 16, so the task and extra both become null. Both requests
                // carry the dialog's openedAt and are queued with code 2001 before 2002.
                parsingDownloadDialog.getMainViewModel().schedulePendingDownload(new DownloadRequest(2001, parsingDownloadDialog.getSourceUrl(), parsingDownloadDialog.openedAt, null, null, 24));
                parsingDownloadDialog.getMainViewModel().schedulePendingDownload(new DownloadRequest(2002, parsingDownloadDialog.getSourceUrl(), parsingDownloadDialog.openedAt, null, null, 24));
                parsingDownloadDialog.getMainViewModel().processPendingDownloads(false, 1000L);
            }
        }
        return ph.q_2.a;
    }
}
