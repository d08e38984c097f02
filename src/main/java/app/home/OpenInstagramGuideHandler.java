/*
 * Runs when the guide dialog's open action is clicked. If the dialog still has a context, it logs
 * the click to both analytics loggers, tries to open the Instagram home page in the Instagram app,
 * and dismisses the dialog whether or not the launch worked. Without a context it does nothing,
 * not even dismissing.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import ins.freevideodownload.pro.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenInstagramGuideHandler extends Lambda implements Function1 {
    public final InstaNoteDialogFragment guideDialog;

    public OpenInstagramGuideHandler(InstaNoteDialogFragment instaNoteDialogFragment) {
        super(1);
        this.guideDialog = instaNoteDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String eventName = "click_insta_guide_open";
        InstaNoteDialogFragment instaNoteDialogFragment = this.guideDialog;
        Context context = instaNoteDialogFragment.getContext();
        // getContext is null once the dialog is detached. In that case the dialog is not dismissed
        // here.
        if (context != null) {
            Lazy<?> lazyInstance = AnalyticsHub.lazyInstance;
            AnalyticsHub.EventLogger.logFirebaseEvent(null, eventName);
            ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
            ThinkingTracker.ThinkingEventSender.track(eventName);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/"));
            // setPackage limits the VIEW intent to the Instagram app. If that app is absent,
            // startActivity throws instead of opening a browser.
            intent.setPackage("com.instagram.android");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // The exception is printed and the operation_failed string is passed to g_2.o, and
                // execution then continues to the dismiss below.
                e.printStackTrace();
                com.bumptech.glide.manager.g_2.o(context, R.string.operation_failed);
            }
            // Runs after both a successful and a failed launch.
            instaNoteDialogFragment.dismissDialog(false, false);
        }
        return Unit.INSTANCE;
    }
}
