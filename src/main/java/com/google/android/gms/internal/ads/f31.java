package com.google.android.gms.internal.ads;

import kotlin.jvm.functions.Function0;

/**
 * Holds the action run once MobileAds has initialised (a project holder under a shrunk name, not
 * part of AdMob); AdHelper.initAds sets B.
 */
public final class f31 {
    public static Function0<?> B;
}
