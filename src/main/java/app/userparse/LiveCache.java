package app.userparse;

import android.webkit.CookieManager;

import androidx.lifecycle.i0_2;

import app.data.AesGcmKeyManager;
import app.data.UserCacheBundle;
import app.result.ErrorLogger;
import app.result.Outcome;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveCache {
    public static final i0_2<ConcurrentHashMap<String, ApiResult<UserCacheBundle>>> cookieCacheLive = new i0_2<>();
    public static long lastRefresh;
    public static final i0_2<ConcurrentHashMap<String, List<AesGcmKeyManager>>> reelsCacheLive = new i0_2<>();

    /**
     * Returns the cookie string the WebView CookieManager holds for the instagram.com URL.
     */
    public static String getCookies() {
        Object result;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String url = "https://instagram.com/";
            result = cookieManager.getCookie(url);
        } catch (Throwable th) {
            result = ErrorLogger.wrap(th);
        }

        Object cookies = result;
        if (cookies instanceof Outcome.Failure) {
            cookies = null;
        }

        String validCookies = (String) cookies;
        // This is "" when no cookies exist or when the lookup throws, so callers never receive
        // null.
        if (validCookies == null) {
            validCookies = "";
        }

        return validCookies;
    }
}
