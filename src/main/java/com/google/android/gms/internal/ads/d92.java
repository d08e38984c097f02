package com.google.android.gms.internal.ads;

/**
 * A one-off action an ad runs when it has finished loading (a project callback under a shrunk
 * name, not part of AdMob); HomeFragment sets it to render the home ad.
 */
public abstract class d92 {
    public abstract void c();
}
