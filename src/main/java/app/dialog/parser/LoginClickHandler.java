/*
 * Asks for a login from the parser dialog. It records the event in both analytics trackers, passes
 * TRUE to the view model's loginRequested and closes the page with code 1.
 */
package app.dialog.parser;

import android.view.View;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

public final class LoginClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public LoginClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        ph.m_2 lazyAnalytics = AnalyticsHub.lazyAnalytics;
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "parser_dialog_login_ins");
        ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
        ThinkingTracker.ThinkingEventSender.track("parser_dialog_login_ins");
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        // The request is raised before closePage, so it is already set when the dialog goes away.
        parsingDownloadDialog.getMainViewModel().loginRequested.k(Boolean.TRUE);
        parsingDownloadDialog.closePage("", 1);
        return ph.q_2.a;
    }
}
