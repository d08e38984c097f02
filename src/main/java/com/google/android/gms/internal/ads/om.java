package com.google.android.gms.internal.ads;

/**
 * The 24 h (B) and 72 h (C) ad value thresholds from remote config (ins2_ad_threshold_24/72), a
 * project value under a shrunk name, not part of AdMob. Below zero means unset.
 */
public final class om {
    public static float B = -1.0f;
    public static float C = -1.0f;
}
