/*
 * Holds the HTTP client and a lazily built JSON media type that UploadNewUserCoroutine uses to
 * post its notice. The client comes from the shared slot in HttpClientHolder, which the
 * constructor fills on first use with 30-second connect, read and write timeouts and no proxy.
 */
package app.analytics;

import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import network.HttpClientHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NewUserUploader {
    public final OkHttpClient httpClient;
    public final Lazy mediaType;

    public NewUserUploader() {
        // one shared client, created on first use
        if (HttpClientHolder.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.writeTimeout(30L, unit);
            builder.proxy(Proxy.NO_PROXY);
            HttpClientHolder.client = builder.build();
        }
        httpClient = HttpClientHolder.client;
        mediaType = LazyKt.lazy(UploadMediaTypeProvider.INSTANCE);
    }
}
