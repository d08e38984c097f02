package app.ads2;

import androidx.fragment.app.FragmentActivity;

import callbacks.AdCallback;

/**
 * A rewarded ad that a screen can ask about and show.
 */
public interface ShowableAd {
    boolean isReady();

    boolean canShow();

    void show(FragmentActivity activity, AdCallback callback);
}
