package app.membership.ui;

import android.view.View;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import json.JsonUtils;

/**
 * Close button handler: logs the close, then calls dialog.b().
 */
public final class CloseClickHandler extends ci.m_2 implements bi.l_2 {
    public final LimitDiscountDialog owner;

    public CloseClickHandler(LimitDiscountDialog limitDiscountDialog) {
        super(1);
        this.owner = limitDiscountDialog;
    }

    @Override // bi.l_2
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        LimitDiscountDialog.Companion companion = LimitDiscountDialog.Companion;
        LimitDiscountDialog dialog = this.owner;
        String from = dialog.getFrom();
        ph.m_2 analyticsLazy = AnalyticsHub.analyticsLazy;
        // The same event name and from value go to both Firebase and ThinkingData, which keeps the
        // two reports comparable.
        AnalyticsHub.EventLogger.logFirebaseEvent(p0.e_2.a(new ph.i<>("from", from)), "membership_click_close");
        ThinkingAnalyticsSDK thinkingSdk = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("membership_click_close", JsonUtils.jsonOf(new ph.i<>("from", from)));
        // dialog.b() runs only after both events have been sent.
        dialog.b();
        return ph.q_2.a;
    }
}
