package com.google.android.gms.internal.ads;

import android.webkit.CookieManager;

/**
 * The app's Instagram cookie helper (not part of AdMob): d() is the cookie the login page left for
 * instagram.com, "" when there is none; f(cookie) tells whether it holds a session, that is a login.
 */
public final class bb_2 {
    public static String d() {
        String cookie = CookieManager.getInstance().getCookie("https://www.instagram.com/");
        return cookie == null ? "" : cookie;
    }

    public static boolean f(String cookie) {
        return cookie != null && cookie.contains("sessionid=");
    }

    /** Logs out of Instagram: drops every cookie the login page left. */
    public static void logout() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.removeAllCookies(null);
        cookies.flush();
    }
}
