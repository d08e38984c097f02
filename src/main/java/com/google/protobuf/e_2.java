package com.google.protobuf;

import com.google.android.gms.ads.AdError;

/**
 * The app's interstitial show listener (a project class under a shrunk name, not protobuf):
 * b() when the ad is dismissed, c(error) when it fails to show.
 */
public abstract class e_2 {
    public void b() {
    }

    public void c(AdError adError) {
    }
}
