package app.membership.ui;

import android.view.View;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import json.JsonUtils;

/**
 * Close button handler: logs the close, then dismisses the dialog.
 */
public final class CloseClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LimitDiscountDialog owner;

    public CloseClickHandler(LimitDiscountDialog limitDiscountDialog) {
        super(1);
        this.owner = limitDiscountDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        LimitDiscountDialog.Companion companion = LimitDiscountDialog.Companion;
        LimitDiscountDialog dialog = this.owner;
        String from = dialog.getFrom();
        kotlin.Lazy analyticsLazy = AnalyticsHub.analyticsLazy;
        // The same event name and from value go to both Firebase and ThinkingData, which keeps the
        // two reports comparable.
        AnalyticsHub.EventLogger.logFirebaseEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("from", from)), "membership_click_close");
        ThinkingAnalyticsSDK thinkingSdk = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("membership_click_close", JsonUtils.jsonOf(new kotlin.Pair<>("from", from)));
        // The dialog is dismissed only after both events have been sent.
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
