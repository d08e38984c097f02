/*
 * Restarts parsing from the dialog's retry button. It records the event in both analytics
 * trackers, stamps a new open time, cancels the running parse for the source URL, starts a new one
 * and refreshes the dialog's ad config.
 */
package app.dialog.parser;

import android.os.SystemClock;
import android.view.View;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

public final class AgainParsingClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public AgainParsingClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        ph.m_2 lazyAnalytics = AnalyticsHub.lazyAnalytics;
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "parser_dialog_again_parsing");
        ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
        ThinkingTracker.ThinkingEventSender.track("parser_dialog_again_parsing");
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        // elapsedRealtime counts from boot and ignores wall-clock changes. Requests queued after
        // this, such as the download-again pair, carry the new time.
        parsingDownloadDialog.openedAt = SystemClock.elapsedRealtime();
        parsingDownloadDialog.getMainViewModel().cancelParsing(parsingDownloadDialog.getSourceUrl());
        parsingDownloadDialog.getMainViewModel().startParsing();
        parsingDownloadDialog.refreshAdConfig();
        return ph.q_2.a;
    }
}
