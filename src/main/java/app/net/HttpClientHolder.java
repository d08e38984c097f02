package app.net;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app's requests share. Each caller builds it on first use (30-second
 * timeouts, no proxy) when it is still null, and later calls reuse it.
 */
public final class HttpClientHolder {
    public static OkHttpClient client;

    private HttpClientHolder() {
    }
}
