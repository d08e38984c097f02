/*
 * Callback bound to one ad whose two handlers both clear the ad's listener field; the error
 * handler first checks the error is non-null and passes it to the superclass. The ad must be an
 * OpenInterstitialAd, because both handlers cast it.
 */
package app.launcher;

import com.google.android.gms.ads.AdError;

import app.ads2.BaseAd;
import app.ads.interstitial.OpenInterstitialAd;

public final class InterstitialAdCallback extends com.google.protobuf.e_2 {
    public final BaseAd ad;

    public InterstitialAdCallback(BaseAd baseAd) {
        this.ad = baseAd;
    }

    @Override
    public final void b() {
        ((OpenInterstitialAd) this.ad).listener = null;
    }

    @Override
    public final void c(AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        super.c(adError);
        ((OpenInterstitialAd) this.ad).listener = null;
    }
}
