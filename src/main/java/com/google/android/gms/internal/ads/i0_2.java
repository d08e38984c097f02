package com.google.android.gms.internal.ads;

/**
 * When the last interstitial was shown, in epoch milliseconds (a project value under a shrunk
 * name, not part of AdMob); the 60-second interstitial cooldown counts from it.
 */
public final class i0_2 {
    public static long I;
}
