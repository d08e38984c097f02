// The AdMob stand-in's shared part: loads answer on the main looper with no network (a unit id named in the system property admob.standin.fail, or "*", fails with no fill), and full-screen shows run the callbacks in a device's order.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.UUID;

public final class StandInAds {
    /** System property naming the ad unit ids (comma-separated, or "*" for all) whose loads fail. */
    public static final String FAIL_PROPERTY = "admob.standin.fail";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PAID_MICROS = 10000;

    private StandInAds() {
    }

    public interface LoadResult {
        void loaded(ResponseInfo responseInfo);

        void failed(LoadAdError error);
    }

    /** Answers a load of the unit on the main looper, as a device does once its request returns. */
    public static void load(final String adUnitId, final LoadResult result) {
        MAIN.post(() -> {
            if (failsToLoad(adUnitId)) {
                result.failed(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null));
            } else {
                AdapterResponseInfo adapter = new AdapterResponseInfo(
                        "com.google.android.gms.ads.StandInAds", "Stand-in", "stand-in", "Stand-in (default)",
                        "stand-in-instance", 0);
                result.loaded(new ResponseInfo(UUID.randomUUID().toString(), adapter));
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The revenue that an impression of the stand-in reports. */
    public static AdValue paidValue() {
        return new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", PAID_MICROS);
    }

    /**
     * Shows a full-screen ad once: showed, impression, paid event, the reward if there is one, then
     * dismissed. A second show reports a failure to show.
     */
    public static void showFullScreen(final boolean alreadyShown, final FullScreenContentCallback callback,
            final OnPaidEventListener paidListener, final Runnable reward) {
        MAIN.post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(paidValue());
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static boolean failsToLoad(String adUnitId) {
        String failing = System.getProperty(FAIL_PROPERTY, "");
        return failing.equals("*") || Arrays.asList(failing.split(",")).contains(adUnitId);
    }
}
