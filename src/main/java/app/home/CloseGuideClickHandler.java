/*
 * Runs when the guide dialog's close action is clicked. It logs one event name to both the
 * Firebase and ThinkingData loggers, then dismisses the dialog.
 */
package app.home;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseGuideClickHandler extends Lambda implements Function1 {
    public final InstaNoteDialogFragment guideDialog;

    public CloseGuideClickHandler(InstaNoteDialogFragment instaNoteDialogFragment) {
        super(1);
        this.guideDialog = instaNoteDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A single variable keeps the event name identical in both analytics back ends.
        String eventName = "close_insta_guide_dialog";
        Lazy<?> lazyInstance = AnalyticsHub.lazyInstance;
        AnalyticsHub.EventLogger.logFirebaseEvent(null, eventName);
        ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
        ThinkingTracker.ThinkingEventSender.track(eventName);
        // OpenInstagramGuideHandler makes the same dismiss call with the same two false flags.
        this.guideDialog.dismissDialog(false, false);
        return Unit.INSTANCE;
    }
}
