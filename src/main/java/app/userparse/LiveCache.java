/*
 * Process-wide holders kept in static fields: a LiveData map of ApiResult<UserCacheBundle> per
 * string key, a LiveData map of Highlight lists per string key, and a lastRefresh value that
 * starts at 0. Both LiveData fields hold no value until one is set. getCookies reads the
 * CookieManager cookie string for the Instagram site.
 */
package app.userparse;

import android.webkit.CookieManager;

import androidx.lifecycle.MutableLiveData;

import app.data.UserCacheBundle;
import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveCache {
    public static final MutableLiveData<ConcurrentHashMap<String, ApiResult<UserCacheBundle>>> cookieCacheLive = new MutableLiveData<>();
    public static long lastRefresh;
    public static final MutableLiveData<ConcurrentHashMap<String, List<Highlight>>> reelsCacheLive = new MutableLiveData<>();

    public static String getCookies() {
        Object result;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String url = "https://instagram.com/";
            result = cookieManager.getCookie(url);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }

        Object cookies = result;
        // Any Throwable from CookieManager and a null cookie string both end as an empty string,
        // so callers never get null.
        if (cookies instanceof Result.Failure) {
            cookies = null;
        }

        String validCookies = (String) cookies;
        if (validCookies == null) {
            validCookies = "";
        }

        return validCookies;
    }
}
