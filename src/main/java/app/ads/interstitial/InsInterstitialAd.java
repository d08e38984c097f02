/*
 * Decides when this interstitial may load and records when it was shown. onShown stores the
 * current time in the static field i0_2.I, and canLoad reads that same field back to enforce a
 * cooldown. The cooldown is therefore shared with any other code that reads or writes that field.
 * canLoad runs its checks in a fixed order: already loading, click limit, cooldown, then VIP user.
 * The first check that fails logs its reason when logging is on and returns false.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.r21;

import app.ads2.BaseAd;
import app.ads2.BaseInterstitialAd;

import java.util.concurrent.TimeUnit;

public final class InsInterstitialAd extends BaseInterstitialAd {

    @Override
    public final void onShown() {
        i0_2.I = System.currentTimeMillis();
    }

    @Override
    public final boolean canLoad(Activity activity) {
        boolean isLoading = this.loading;
        // The result of r21.a(3) only gates the debug logs; it never changes which value canLoad
        // returns.
        boolean isLoggable = r21.a(3);

        if (isLoading) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "InsInterstitialAd want to load break is loading :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        boolean clickLimit = BaseAd.ClickLimiter.isClickLimitReached();
        if (clickLimit) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "InsInterstitialAd want to load break click :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long lastInsTime = i0_2.I;

        long diffMillis = currentTime - lastInsTime;
        // TimeUnit.convert truncates toward zero, so a gap of 59,999 ms becomes 59 seconds and is
        // rejected, while 60,000 ms becomes 60 and passes.
        long diffSeconds = TimeUnit.SECONDS.convert(diffMillis, TimeUnit.MILLISECONDS);

        if (isLoggable) {
            Log.d(
                    "FrequencyStrategy",
                    "isShow: intervalTime: " + diffMillis
            );
        }

        // At least 60 seconds must pass since the last shown ad
        boolean show = diffSeconds >= 60;
        if (!show) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "InsInterstitialAd want to load break cooling time :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        boolean vipUser = BaseAd.ClickLimiter.isVipUser();
        if (vipUser) {
            if (isLoggable) {
                Log.d(
                        "BaseInterstitialAd",
                        "InsInterstitialAd want to load break vip :" +
                                placement + " " + getAdUnitId(false)
                );
            }
            return false;
        }

        return true;
    }

    public InsInterstitialAd(String str) {
        super(str);
    }

}
