// Stand-in for AdMob's OnPaidEventListener: hears the revenue of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
