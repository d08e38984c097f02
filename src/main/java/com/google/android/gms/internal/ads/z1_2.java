package com.google.android.gms.internal.ads;

import app.core.PrefsStore;

import java.util.UUID;

/**
 * The device id that reports, the backend calls and ThinkingData carry (a project helper under a
 * shrunk name, not AdMob): a random UUID made on first use and kept in the app's prefs.
 */
public final class z1_2 {
    private static String uuid;

    public static synchronized String f() {
        if (uuid == null) {
            PrefsStore store = PrefsStore.getInstance();
            uuid = store.prefs.getString("device_uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                store.putString("device_uuid", uuid);
            }
        }
        return uuid;
    }
}
