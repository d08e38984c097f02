/*
 * Drives the display of one interstitial ad for a placement from a BaseActivity. The constructor
 * checks the placement's ad, shows a progress dialog and posts InterstitialTimeoutTask to the
 * app's main handler with a 500 ms delay. That task dismisses the dialog and shows the ad with an
 * AdCallback. Every path that starts reaches finish, which reports the result, cancels any pending
 * task and drops the activity and dialog references. Calling finish again invokes onResult again.
 */
package ads3;

import android.app.Dialog;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

import app.adcache.AdManager;
import app.ads2.BaseAd;
import app.dialog.exit.ProgressAdDialog;

import ig.ins.saver.video.downloader.app.app.App;
import ig.ins.saver.video.downloader.app.base.BaseActivity;

import kotlin.Unit;

public final class InterstitialLoader {
    public final InterstitialTimeoutTask timeoutTask;
    public BaseActivity activity;
    public ProgressAdDialog dialog;
    public final String placement;
    /**
     * onResult gets the final outcome from finish; onShown gets false when no showable ad exists
     * and true just before the show attempt.
     */
    public final Function1<Boolean, Unit> onResult;
    public final Function1<Boolean, Unit> onShown;
    public InterstitialLoader(BaseActivity baseActivity, String placement, Function1 onShown, Function1 onResult) {
        this.placement = placement;
        activity = baseActivity;
        this.onShown = onShown;
        this.onResult = onResult;
        timeoutTask = new InterstitialTimeoutTask(this);
        // With a null activity nothing happens: no dialog, no scheduled task, and neither callback
        // is invoked.
        if (baseActivity != null) {
            BaseAd ad = AdManager.getAd(placement);
            if (ad != null && ad.canShow()) {
                BaseActivity host = this.activity;
                if (host != null) {
                    ProgressAdDialog progressDialog = new ProgressAdDialog(host);
                    this.dialog = progressDialog;
                    // A failure while showing the dialog is only printed, and scheduling still
                    // goes ahead.
                    try {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    App app = App.instance;
                    Handler handler = App.Companion.getInstance().mainHandler;
                    if (handler != null) {
                        // The task runs 500 ms later; with a null handler it never runs, so
                        // neither callback fires and the dialog stays up.
                        handler.postDelayed(this.timeoutTask, 500);
                    }
                }
            } else {
                // Either there is no ad or it can't show, so onShown gets false and finish(false)
                // passes the same outcome to onResult.
                this.onShown.invoke(false);
                finish(false);

            }
        }
    }


    public final void finish(boolean success) {
        // onResult runs first, before the task is removed and the dialog dismissed.
        Function1<Boolean, Unit> callback = this.onResult;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(success));
        }
        App app = App.instance;
        Handler handler = App.Companion.getInstance().mainHandler;
        if (handler != null) {
            // Cancels the timeout task if it is still pending.
            handler.removeCallbacks(this.timeoutTask);
        }
        // Clearing the activity and dialog means the loader no longer holds them after the flow
        // ends.
        this.activity = null;
        Dialog shown = this.dialog;
        if (shown != null) {
            if (shown.isShowing()) {
                shown.dismiss();
            }
        }
        this.dialog = null;
    }
}
