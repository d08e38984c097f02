/*
 * Whenever the rating dialog is dismissed, this records a "rating_stars_dialog_close" event with
 * both analytics helpers, passing no extra parameters to either.
 */
package rating;

import android.content.DialogInterface;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AnalyticsHub.EventLogger.logFirebaseEvent(null, "rating_stars_dialog_close");
        ThinkingTracker.ThinkingEventSender.track("rating_stars_dialog_close");
    }
}
