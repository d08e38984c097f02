/*
 * Delayed step of an InterstitialLoader, run on the main handler. It closes the progress dialog,
 * tells onShown true, and then shows the placement's interstitial with an AdCallback that later
 * finishes the loader. If the activity is null or destroyed, or the ad is not a
 * BaseInterstitialAd, it finishes the loader with false instead.
 */
package ads3;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import app.adcache.AdManager;
import app.ads2.BaseAd;
import app.ads2.BaseInterstitialAd;
import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.base.BaseActivity;

import kotlin.Unit;

public final class InterstitialTimeoutTask implements Runnable {
    public final InterstitialLoader owner;
    public InterstitialTimeoutTask(InterstitialLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        InterstitialLoader loader = this.owner;
        Intrinsics.checkParameterIsNotNull(loader, "this$0");
        Dialog dialog = loader.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The field is cleared here as well, so a later finish finds no dialog to dismiss.
        loader.dialog = null;
        BaseActivity activity = loader.activity;
        Function1<Boolean, Unit> onShown = loader.onShown;
        if (onShown != null) {
            onShown.invoke(true);
        }
        // onShown has already received true even when this branch is skipped and the loader then
        // finishes with false.
        if (activity != null && !activity.isDestroyed()) {
            boolean vipEnabled = AdManager.vipEnabled;
            BaseAd ad = AdManager.getAd(loader.placement);
            if (ad instanceof BaseInterstitialAd) {
                ((BaseInterstitialAd) ad).show(activity, new AdCallback(loader));
                // Returning here leaves finishing to AdCallback.
                return;
            }
        }
        loader.finish(false);
    }
}
