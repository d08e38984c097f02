/*
 * Callback passed to an interstitial's show call; both overridden hooks end the owning
 * InterstitialLoader with true, including the one that receives an AdError.
 */
package ads3;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;

public final class AdCallback extends com.google.protobuf.e_2 {
    public final InterstitialLoader owner;
    public AdCallback(InterstitialLoader loader) {
        owner = loader;
    }

    @Override
    public void b() {
        this.owner.finish(true);
    }

    @Override
    public void c(AdError adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        // Base handling of the error runs before the loader is finished.
        super.c(adError);
        this.owner.finish(true);
    }
}
